/*
 * Hilt entry point on the ActivityComponent whose one method injects the dependencies of an
 * AboutUsActivity instance into its fields.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AboutUsActivity.class
)
@GeneratedEntryPoint
public interface AboutUsInjector {
  void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
