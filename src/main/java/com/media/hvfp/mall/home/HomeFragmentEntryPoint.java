package com.media.hvfp.mall.home;

import I1LI11.I1I_2;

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
@InstallIn(I1I_2.class)
public interface HomeFragmentEntryPoint
{
    /**
     * Called from Hilt_HomeFragment.inject(), at most once per instance.
     */
    void injectHomeFragment(HomeFragment uiComponent);
}
