/*
 * Activity-level Hilt entry point; Hilt_PersonalizedRecActivity casts its component to this type
 * and calls the method to inject its fields.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PersonalizedRecActivity.class
)
@GeneratedEntryPoint
public interface PersonalizedRecInjector {
  void injectPersonalizedRecActivity(PersonalizedRecActivity personalizedRecActivity);
}
