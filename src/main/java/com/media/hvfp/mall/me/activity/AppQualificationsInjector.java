/*
 * Hilt entry point installed in the ActivityComponent, exposing one method that injects the fields
 * of an AppQualificationsActivity instance.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AppQualificationsActivity.class
)
@GeneratedEntryPoint
public interface AppQualificationsInjector {
  void injectAppQualificationsActivity(AppQualificationsActivity appQualificationsActivity);
}
