/*
 * Entry point on Hilt's ActivityComponent whose sole method fills the injected fields of a
 * ChangePhoneActivity passed to it.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ChangePhoneActivity.class
)
@GeneratedEntryPoint
public interface ChangePhoneInjector {
  void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity);
}
