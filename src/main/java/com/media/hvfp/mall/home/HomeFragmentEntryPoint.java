/*
 * Declares the one injection method installed in the fragment component. Hilt_HomeFragment casts
 * its component to this type and passes itself in.
 */
package com.media.hvfp.mall.home;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 首页碎片入口点.
 */
@OriginatingElement(
        topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragmentEntryPoint
{
    void injectHomeFragment(HomeFragment uiComponent);
}
