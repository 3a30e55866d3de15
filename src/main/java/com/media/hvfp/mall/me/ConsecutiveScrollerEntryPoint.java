/*
 * Entry point installed in the activity component; the Hilt base activity casts its component to
 * this interface and calls the inject method once to fill ConsecutiveScrollerLayoutActivity's
 * injected members.
 */
package com.media.hvfp.mall.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** A generated entry point for Hilt components. */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ConsecutiveScrollerLayoutActivity.class
)
@GeneratedEntryPoint
public interface ConsecutiveScrollerEntryPoint {
  void injectConsecutiveScrollerLayoutActivity(ConsecutiveScrollerLayoutActivity consecutiveScrollerLayoutActivity);
}
