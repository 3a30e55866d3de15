/*
 * Declares the Hilt entry point in the fragment component through which Dagger injects the members
 * of a FansFragment instance.
 */
package com.media.hvfp.mall.me.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = FansFragment.class)
public interface FansFragmentEntryPoint {
    void injectFansFragment(FansFragment fansFragment);
}
