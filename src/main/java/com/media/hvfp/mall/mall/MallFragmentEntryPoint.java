/*
 * Entry point installed in the fragment component; the Hilt base fragment casts that component to
 * this interface and calls injectMallFragment to fill MallFragment's injected members.
 */
package com.media.hvfp.mall.mall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** A generated entry point for Hilt components. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MallFragment.class
)
@GeneratedEntryPoint
public interface MallFragmentEntryPoint {
  void injectMallFragment(MallFragment mallFragment);
}
