/*
 * Entry point in the activity component. Hilt_LauncherActivity casts its component to this type
 * and calls injectLauncherActivity to fill the activity's injected members.
 */
package com.media.hvfp.mall.launcher;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LauncherActivity.class
)
@GeneratedEntryPoint
public interface LauncherActivityInjector {
  void injectLauncherActivity(LauncherActivity activity);
}
