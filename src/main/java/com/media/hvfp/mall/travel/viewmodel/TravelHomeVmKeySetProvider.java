/*
 * Supplies the key-set Boolean for TravelHomeVM by forwarding to TravelHomeVmModule.KeySetModule.
 * A single stateless instance serves all callers.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TravelHomeVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Static, so the entry can be read without creating the factory.
   */
  public static boolean provideKeySetValue() {
    return TravelHomeVmModule.KeySetModule.provideKeyEntry();
  }

  /**
   * Returns the shared instance because the factory keeps no state.
   */
  public static TravelHomeVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Holder-class initialisation makes INSTANCE lazy and single.
   */
  public static final class InstanceHolder {
    public static final TravelHomeVmKeySetProvider INSTANCE = new TravelHomeVmKeySetProvider();

    public static TravelHomeVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
