/*
 * Offers StoreKeySetModule.provideKeySetValue, which returns true, as a Factory<Boolean> under the
 * HiltViewModelMap.KeySet qualifier, boxing it in get().
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoreVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return StoreVmHiltModule.StoreKeySetModule.provideKeySetValue();
  }

  public static StoreVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * INSTANCE is created once when the holder class initializes; create() returns that same object
   * every time.
   */
  public static final class InstanceHolder {
    public static final StoreVmKeySetProvider INSTANCE = new StoreVmKeySetProvider();

    public static StoreVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
