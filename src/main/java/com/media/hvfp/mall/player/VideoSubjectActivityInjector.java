/*
 * Declares the one method an activity-scoped Hilt component exposes to inject
 * VideoSubjectActivity's members; Hilt_VideoSubjectActivity casts its component to this type to
 * call it.
 */
package com.media.hvfp.mall.player;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = VideoSubjectActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface VideoSubjectActivityInjector {
   void injectVideoSubjectActivity(VideoSubjectActivity videoSubjectActivity);
}
