/*
 * Supplies the Boolean marker that Hilt's view-model key set expects, as a stateless singleton
 * factory. create always returns the one INSTANCE held by InstanceHolder, and get returns the
 * result of keySet autoboxed.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsDetailsVMKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  public static GoodsDetailsVMKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static boolean keySet() {
    return AttentionStoreVMModule.AttentionStoreKeySetModule.provideKeySet();
  }

  /**
   * The nested holder defers creating INSTANCE until the holder class is first used through
   * create.
   */
  public static final class InstanceHolder {
    public static final GoodsDetailsVMKeySet INSTANCE = new GoodsDetailsVMKeySet();

    public static GoodsDetailsVMKeySet getInstance() {
      return INSTANCE;
    }
  }
}
