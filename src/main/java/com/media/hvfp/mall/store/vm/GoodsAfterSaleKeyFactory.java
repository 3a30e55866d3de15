/*
 * Dagger factory for the after-sale view model's key-set flag. It keeps no state, and every call
 * goes to the static provider in GoodsAfterSaleVmHiltModule.GoodsAfterSaleKeySetModule.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsAfterSaleKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so the class can satisfy Factory<Boolean>.
    return provideValue();
  }

  public static boolean provideValue() {
    return GoodsAfterSaleVmHiltModule.GoodsAfterSaleKeySetModule.provideKeySetValue();
  }

  public static GoodsAfterSaleKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Holds the one shared instance, built when the holder class is first used, so create() returns
   * the same object every time.
   */
  public static final class InstanceHolder {
    public static final GoodsAfterSaleKeyFactory INSTANCE = new GoodsAfterSaleKeyFactory();

    public static GoodsAfterSaleKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
