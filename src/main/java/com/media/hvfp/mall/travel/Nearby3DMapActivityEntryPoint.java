/*
 * Declares the activity-component entry point whose inject method passes a Nearby3DMapActivity to
 * Hilt for member injection, which sets its gson field.
 */
package com.media.hvfp.mall.travel;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = Nearby3DMapActivity.class
)
@GeneratedEntryPoint
public interface Nearby3DMapActivityEntryPoint {
  void inject(Nearby3DMapActivity Nearby3DMapActivity);
}
