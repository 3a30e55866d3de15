/*
 * Provides one stateless, shared factory for a KeySet-qualified Boolean that is read on demand
 * from the store home module.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the KeySet-qualified Boolean from
 * StoreHomeVmHiltModule.StoreHomeKeySetModule.provideKeySetValue(), which decides the value.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SharedKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Nothing is cached: every get() calls providesFlag(), which in turn calls the module method.
    return providesFlag();
  }

  public static SharedKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean providesFlag() {
    return StoreHomeVmHiltModule.StoreHomeKeySetModule.provideKeySetValue();
  }

  public static final class InstanceHolder {
    /**
     * Created eagerly within the holder, but the holder itself loads only when create() first
     * runs.
     */
    public static final SharedKeySetFactory INSTANCE = new SharedKeySetFactory();

    public static SharedKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
