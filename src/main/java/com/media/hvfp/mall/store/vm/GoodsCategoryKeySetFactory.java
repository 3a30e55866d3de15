/*
 * Supplies the KeySet-qualified Boolean for GoodsCategoryVM by forwarding to
 * GoodsCategoryVMHiltModule.GoodsCategoryKeySetModule.provideKeySetFlag(), which returns true.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsCategoryKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providesFlag();
  }

  public static GoodsCategoryKeySetFactory create() {
    // The factory holds no state, so create() returns one shared instance instead of allocating a
    // new one.
    return InstanceHolder.getInstance();
  }

  public static boolean providesFlag() {
    return GoodsCategoryVMHiltModule.GoodsCategoryKeySetModule.provideKeySetFlag();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which happens on the first create() call,
     * not when providesFlag() is used.
     */
    public static final GoodsCategoryKeySetFactory INSTANCE = new GoodsCategoryKeySetFactory();

    public static GoodsCategoryKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
