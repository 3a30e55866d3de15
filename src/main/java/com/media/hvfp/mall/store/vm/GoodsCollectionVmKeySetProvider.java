/*
 * Exposes the GoodsCollectionVM key-set flag as a Factory<Boolean>. getKeySetValue calls
 * GoodsCollectionKeySetModule.provideKeySetValue, which returns true, and get() boxes that result.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsCollectionVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return GoodsCollectionVmHiltModule.GoodsCollectionKeySetModule.provideKeySetValue();
  }

  public static GoodsCollectionVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * INSTANCE is created on the holder's first initialization. Since the factory holds no fields,
   * one instance serves every create() caller.
   */
  public static final class InstanceHolder {
    public static final GoodsCollectionVmKeySetProvider INSTANCE = new GoodsCollectionVmKeySetProvider();

    public static GoodsCollectionVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
