/*
 * Hilt ActivityComponent entry point with one method that performs member injection on the
 * CreateAnthologyActivity instance it is given.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CreateAnthologyActivity.class
)
@GeneratedEntryPoint
public interface CreateAnthologyInjector {
  void injectCreateAnthologyActivity(CreateAnthologyActivity createAnthologyActivity);
}
