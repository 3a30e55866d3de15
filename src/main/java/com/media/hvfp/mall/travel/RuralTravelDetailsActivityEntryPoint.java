/*
 * Declares the Hilt activity-component entry point whose single inject method fills the injected
 * members of a RuralTravelDetailsActivity.
 */
package com.media.hvfp.mall.travel;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RuralTravelDetailsActivity.class
)
@GeneratedEntryPoint
public interface RuralTravelDetailsActivityEntryPoint {
  void inject(RuralTravelDetailsActivity RuralTravelDetailsActivity);
}
