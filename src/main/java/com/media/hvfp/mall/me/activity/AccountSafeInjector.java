/*
 * Hilt entry point installed in the ActivityComponent; its single method performs field injection
 * on a given AccountSafeActivity instance.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AccountSafeActivity.class
)
@GeneratedEntryPoint
public interface AccountSafeInjector {
  void injectAccountSafeActivity(AccountSafeActivity accountSafeActivity);
}
