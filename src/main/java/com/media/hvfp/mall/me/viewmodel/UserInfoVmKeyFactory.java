/*
 * Wraps the UserInfoVM key-set flag from UserInfoVmModule, which is always true, in a Dagger
 * Factory<Boolean>. create returns the single instance from InstanceHolder, built lazily when that
 * holder class is first initialized.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserInfoVmKeyFactory implements Factory<Boolean> {
  /**
   * Nothing is cached; each call re-reads the static provider.
   */
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return UserInfoVmModule.KeySetModule.provide();
  }

  public static UserInfoVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final UserInfoVmKeyFactory INSTANCE = new UserInfoVmKeyFactory();

    public static UserInfoVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
