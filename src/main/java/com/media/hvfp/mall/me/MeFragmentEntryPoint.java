/*
 * Entry point installed in the fragment component; the Hilt base fragment casts that component to
 * this interface and calls injectMeFragment to fill MeFragment's injected members.
 */
package com.media.hvfp.mall.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** A generated entry point for Hilt components. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MeFragment.class
)
@GeneratedEntryPoint
public interface MeFragmentEntryPoint {
  void injectMeFragment(MeFragment meFragment);
}
