/*
 * Gives the activity component one method that injects a GoodsOnShelvesActivity;
 * Hilt_GoodsOnShelvesActivity.inject casts the component it gets from generatedComponent to this
 * type and calls it.
 */
package com.media.hvfp.mall.shops.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An interface for exposing types to its generated components.
 */
@OriginatingElement(
    topLevelClass = GoodsOnShelvesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GoodsOnShelvesActivityEntryPoint {
  void injectGoodsOnShelvesActivity(GoodsOnShelvesActivity goodsOnShelvesActivity);
}
