/*
 * Entry point on the fragment component. Its inject method fills LocalHomeFragment's members, and
 * Hilt_LocalHomeFragment casts its component to this type to call it.
 */
package com.media.hvfp.mall.local.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LocalHomeFragment.class
)
public interface LocalHomeFragmentInjector {
  void inject(LocalHomeFragment localHomeFragment);
}
