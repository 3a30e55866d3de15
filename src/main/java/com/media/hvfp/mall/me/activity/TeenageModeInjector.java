/*
 * Hilt_TeenageModeActivity casts its activity component to this interface and calls the single
 * method to inject a TeenageModeActivity.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TeenageModeActivity.class
)
@GeneratedEntryPoint
public interface TeenageModeInjector {
  void injectTeenageModeActivity(TeenageModeActivity teenageModeActivity);
}
