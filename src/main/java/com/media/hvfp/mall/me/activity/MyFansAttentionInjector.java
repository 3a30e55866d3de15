/*
 * ActivityComponent entry point, installed through Hilt, with one method that carries out field
 * injection on a MyFansAttentionActivity.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyFansAttentionActivity.class
)
@GeneratedEntryPoint
public interface MyFansAttentionInjector {
  void injectMyFansAttentionActivity(MyFansAttentionActivity myFansAttentionActivity);
}
