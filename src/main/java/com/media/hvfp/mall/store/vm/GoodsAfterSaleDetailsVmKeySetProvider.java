/*
 * Supplies the Boolean entry that Hilt's HiltViewModelMap.KeySet map holds for the after-sale
 * details view model. The value comes from
 * GoodsAfterSaleDetailsViewModelModule.GoodsAfterSaleDetailsKeyModule through the static
 * getKeySetValue, and get() returns it boxed.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsAfterSaleDetailsVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return GoodsAfterSaleDetailsViewModelModule.GoodsAfterSaleDetailsKeyModule.provideGoodsAfterSaleDetailsKey();
  }

  public static GoodsAfterSaleDetailsVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The holder's static field is built once, on the holder's first use, so every create() call
   * returns the same stateless factory.
   */
  public static final class InstanceHolder {
    public static final GoodsAfterSaleDetailsVmKeySetProvider INSTANCE = new GoodsAfterSaleDetailsVmKeySetProvider();

    public static GoodsAfterSaleDetailsVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
