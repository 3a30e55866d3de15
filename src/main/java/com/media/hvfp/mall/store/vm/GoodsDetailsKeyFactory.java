/*
 * Dagger factory for the goods-details key-set flag. It is stateless, and each value comes
 * straight from GoodsDetailsVMModule.GoodsDetailsKeySetModule.provideKeySet().
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsDetailsKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean returned by provideValue() into the Boolean that Factory<Boolean>
    // requires.
    return provideValue();
  }

  public static boolean provideValue() {
    return GoodsDetailsVMModule.GoodsDetailsKeySetModule.provideKeySet();
  }

  public static GoodsDetailsKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Lazily created singleton holder, so create() allocates no new factory and always returns
   * INSTANCE.
   */
  public static final class InstanceHolder {
    public static final GoodsDetailsKeyFactory INSTANCE = new GoodsDetailsKeyFactory();

    public static GoodsDetailsKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
