/*
 * Declares the one method an activity-scoped Hilt component exposes to inject
 * VideoEpisodeActivity's members, with that activity recorded as its originating class.
 */
package com.media.hvfp.mall.player;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = VideoEpisodeActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface VideoEpisodeActivityInjector {
   void injectVideoEpisodeActivity(VideoEpisodeActivity videoEpisodeActivity);
}
