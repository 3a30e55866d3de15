/*
 * Serves the flag that enters GoodsOnShelvesVM into Hilt's view model key set under the KeySet
 * qualifier, reading it from GoodsOnShelvesVMModule.KeySetModule, which always returns true.
 */
package com.media.hvfp.mall.shops.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class GoodsOnShelvesVMKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static GoodsOnShelvesVMKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideKeySet() {
    return GoodsOnShelvesVMModule.KeySetModule.provideKeySet();
  }

  /**
   * Holds the single stateless instance; Java creates it when the holder is first touched, on the
   * first create() call.
   */
  public static final class InstanceHolder {
    public static final GoodsOnShelvesVMKeySetFactory INSTANCE = new GoodsOnShelvesVMKeySetFactory();

    public static GoodsOnShelvesVMKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
