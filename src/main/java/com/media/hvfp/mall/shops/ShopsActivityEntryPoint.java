/*
 * Declares the single method through which the activity component injects a ShopsActivity;
 * Hilt_ShopsActivity.inject casts its component to this interface and calls it.
 */
package com.media.hvfp.mall.shops;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An interface for exposing types to its generated components.
 */
@OriginatingElement(
    topLevelClass = ShopsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShopsActivityEntryPoint {
  void injectShopsActivity(ShopsActivity shopsActivity);
}
