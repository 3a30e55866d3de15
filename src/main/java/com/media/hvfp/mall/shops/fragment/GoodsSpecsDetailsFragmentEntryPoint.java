/*
 * Exposes one method through which the fragment component injects a GoodsSpecsDetailsFragment;
 * Hilt_GoodsSpecsDetailsFragment.inject casts its component to this type before calling it.
 */
package com.media.hvfp.mall.shops.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An interface for exposing types to its generated components.
 */
@OriginatingElement(
    topLevelClass = GoodsSpecsDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoodsSpecsDetailsFragmentEntryPoint {
  void injectGoodsSpecsDetailsFragment(GoodsSpecsDetailsFragment goodsSpecsDetailsFragment);
}
