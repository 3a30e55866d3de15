/*
 * Hilt_UserInfoActivity casts its activity component to this entry point and calls the method to
 * inject a UserInfoActivity.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UserInfoActivity.class
)
@GeneratedEntryPoint
public interface UserInfoInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
