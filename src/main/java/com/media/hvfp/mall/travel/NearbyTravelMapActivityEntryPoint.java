/*
 * Declares the entry point, in the Hilt activity component, that the component implements so a
 * NearbyTravelMapActivity can be injected through it.
 */
package com.media.hvfp.mall.travel;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NearbyTravelMapActivity.class
)
@GeneratedEntryPoint
public interface NearbyTravelMapActivityEntryPoint {
  void inject(NearbyTravelMapActivity NearbyTravelMapActivity);
}
