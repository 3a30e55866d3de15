/*
 * Exposes inject for StoreHomeActivity on Hilt's activity component, which
 * Hilt_StoreHomeActivity.injectOnce reaches by casting the component to this type.
 */
package com.media.hvfp.mall.store.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = StoreHomeActivity.class
)
public interface StoreHomeEntryPoint {
  /**
   * Called once per activity, guarded by the injected flag.
   */
  void inject(StoreHomeActivity activity);
}
