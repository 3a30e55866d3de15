/*
 * Dagger factory for the store view model's key-set flag. It is stateless, and each value comes
 * from StoreVmHiltModule.StoreKeySetModule.provideKeySetValue().
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoreKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive flag into the Boolean that Factory requires.
    return provideValue();
  }

  public static boolean provideValue() {
    return StoreVmHiltModule.StoreKeySetModule.provideKeySetValue();
  }

  public static StoreKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Holds the one factory instance, created on first use, so create() never allocates a new one.
   */
  public static final class InstanceHolder {
    public static final StoreKeyFactory INSTANCE = new StoreKeyFactory();

    public static StoreKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
