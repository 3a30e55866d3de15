/*
 * Supplies the Boolean bound under Hilt's HiltViewModelMap.KeySet qualifier. The factory holds no
 * state, so create always returns one shared instance from InstanceHolder.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The flag comes from UserInfoVmModule.KeySetModule.provide(). get() autoboxes
 * it to Boolean.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UserInfoVMKeySetFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    return UserInfoVmModule.KeySetModule.provide();
  }

  public static UserInfoVMKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when InstanceHolder is first initialized, so every create call
     * returns this same object.
     */
    public static final UserInfoVMKeySetFactory INSTANCE = new UserInfoVMKeySetFactory();

    public static UserInfoVMKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
