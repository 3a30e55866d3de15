/*
 * Provides a Boolean key-set flag through a Dagger Factory, taking its value from
 * FansVMHiltModule.KeySetModule.provideKeySetFlag. Every create call returns the same instance,
 * which is built lazily.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FansVmKeyFactory implements Factory<Boolean> {
  /**
   * Each call re-invokes the static provider rather than caching its result.
   */
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return FansVMHiltModule.KeySetModule.provideKeySetFlag();
  }

  public static FansVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final FansVmKeyFactory INSTANCE = new FansVmKeyFactory();

    public static FansVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
