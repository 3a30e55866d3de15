/*
 * Dagger factory for the place-order view model's key-set flag. It holds no fields, and both the
 * instance and static paths go to GoodsPlaceOrderVmHiltModule.GoodsPlaceOrderKeySetModule.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsPlaceOrderKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The instance method only forwards to the static provideValue(), so both give the same
    // result.
    return provideValue();
  }

  public static boolean provideValue() {
    return GoodsPlaceOrderVmHiltModule.GoodsPlaceOrderKeySetModule.provideKeySetValue();
  }

  public static GoodsPlaceOrderKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The single INSTANCE is created on first use of this holder, and every create() call shares it.
   */
  public static final class InstanceHolder {
    public static final GoodsPlaceOrderKeyFactory INSTANCE = new GoodsPlaceOrderKeyFactory();

    public static GoodsPlaceOrderKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
