package com.media.hvfp.mall.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BindPhoneFragment.class
)
@InstallIn({DiComponents.FragmentComponent.class})
@GeneratedEntryPoint
public interface BindPhoneFragmentEntryPoint {
  void injectBindPhoneFragment(BindPhoneFragment arg0);
}
