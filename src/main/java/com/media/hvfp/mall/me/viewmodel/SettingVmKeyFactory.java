/*
 * Exposes SettingVM's key-set flag, which SettingVmModule always provides as true, through a
 * Dagger Factory<Boolean>. A single stateless instance is built on first use of InstanceHolder and
 * returned by create.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingVmKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Static, so the flag can be read without a factory instance.
   */
  public static boolean provideKeySetValue() {
    return SettingVmModule.KeySetModule.provide();
  }

  public static SettingVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final SettingVmKeyFactory INSTANCE = new SettingVmKeyFactory();

    public static SettingVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
