/*
 * Serves the MyFansAttentionVm key-set flag as a Dagger Boolean factory. Each get calls
 * MyFansAttentionVmModule.KeySetModule.provide() and boxes the result, and create returns one
 * shared instance.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyFansAttentionVmKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static boolean provideFlag() {
    return MyFansAttentionVmModule.KeySetModule.provide();
  }

  public static MyFansAttentionVmKeySetFlagProvider create() {
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    /**
     * Built once during class initialization of SingletonHolder, on its first access, then
     * returned by every getInstance call.
     */
    public static final MyFansAttentionVmKeySetFlagProvider INSTANCE = new MyFansAttentionVmKeySetFlagProvider();

    public static MyFansAttentionVmKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
