/*
 * Supplies the MySubjectVm key-set flag as a Dagger Boolean factory, calling
 * MySubjectVmModule.KeySetModule.provide() on each request. create returns one shared instance
 * from SingletonHolder.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MySubjectVmKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provideFlag, so the result fits the Factory<Boolean> contract.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return MySubjectVmModule.KeySetModule.provide();
  }

  public static MySubjectVmKeySetFlagProvider create() {
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    public static final MySubjectVmKeySetFlagProvider INSTANCE = new MySubjectVmKeySetFlagProvider();

    public static MySubjectVmKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
