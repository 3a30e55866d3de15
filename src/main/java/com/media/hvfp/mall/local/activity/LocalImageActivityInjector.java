/*
 * Entry point on the activity component. Its inject method fills LocalImageActivity's members, and
 * Hilt_LocalImageActivity casts its component to this type to call it.
 */
package com.media.hvfp.mall.local.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LocalImageActivity.class
)
public interface LocalImageActivityInjector {
  void inject(LocalImageActivity localImageActivity);
}
