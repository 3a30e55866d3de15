/*
 * Declares the single method, installed in the fragment component, through which
 * Hilt_HomeFragmentV2 injects itself after casting its component to this type.
 */
package com.media.hvfp.mall.home;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * HomeFragmentV2入口点
 */
@OriginatingElement(
        topLevelClass = HomeFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragmentV2EntryPoint
{
    void injectHomeFragmentV2(HomeFragmentV2 uiComponent);
}
