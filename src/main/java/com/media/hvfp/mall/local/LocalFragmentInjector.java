/*
 * Entry point in the fragment component. Hilt_LocalFragment casts its component to this type and
 * calls injectLocalFragment to fill the fragment's injected members.
 */
package com.media.hvfp.mall.local;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component injector for LocalFragment
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LocalFragment.class
)
@GeneratedEntryPoint
public interface LocalFragmentInjector {
  void injectLocalFragment(LocalFragment fragment);
}
