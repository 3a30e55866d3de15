/*
 * Hilt_BindPhoneFragment.inject() casts the FragmentComponent to this interface and calls it to
 * fill a BindPhoneFragment's fields.
 */
package com.media.hvfp.mall.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BindPhoneFragment.class
)
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@GeneratedEntryPoint
public interface BindPhoneFragmentEntryPoint {
  void injectBindPhoneFragment(BindPhoneFragment arg0);
}
