/*
 * Turns TravelOrdersVmModule.KeySetModule.provideKeyEntry into a Factory<Boolean> qualified as a
 * HiltViewModelMap.KeySet entry, calling it afresh on each get(). Being stateless, the factory is
 * shared: create() returns the holder's INSTANCE.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TravelOrdersVmKeySetFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive from keySetValue(); nothing is cached, so each call reaches the module
   * method again.
   */
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static TravelOrdersVmKeySetFactory create() {
    return KeySetFactoryHolder.getInstance();
  }

  public static boolean keySetValue() {
    return TravelOrdersVmModule.KeySetModule.provideKeyEntry();
  }

  // Holds the single shared factory instance.
  public static final class KeySetFactoryHolder {
    public static final TravelOrdersVmKeySetFactory INSTANCE = new TravelOrdersVmKeySetFactory();

    public static TravelOrdersVmKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
