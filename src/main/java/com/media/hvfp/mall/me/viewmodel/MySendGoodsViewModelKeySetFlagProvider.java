/*
 * Provides the MySendGoodsViewModel key-set flag to Dagger as a Boolean factory. get forwards to
 * MySendGoodsViewModelModule.KeySetModule.provide() each time, and the factory itself is a single
 * shared object.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MySendGoodsViewModelKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static boolean provideFlag() {
    return MySendGoodsViewModelModule.KeySetModule.provide();
  }

  public static MySendGoodsViewModelKeySetFlagProvider create() {
    // Always returns the same instance, because the factory has no state of its own to differ
    // between callers.
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    public static final MySendGoodsViewModelKeySetFlagProvider INSTANCE = new MySendGoodsViewModelKeySetFlagProvider();

    public static MySendGoodsViewModelKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
