/*
 * Entry point installed in the fragment component; the Hilt base fragment casts that component to
 * this interface and calls injectMeFragmentV2 to fill MeFragmentV2's injected members.
 */
package com.media.hvfp.mall.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** A generated entry point for Hilt components. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MeFragmentV2.class
)
@GeneratedEntryPoint
public interface MeFragmentV2EntryPoint {
  void injectMeFragmentV2(MeFragmentV2 meFragmentV2);
}
