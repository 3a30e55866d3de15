/*
 * Supplies the key-set Boolean for NearbyTravelMapVM by delegating to
 * NearbyTravelMapVmModule.KeySetModule. A single stateless factory instance serves every request.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NearbyTravelMapKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * This is static, so callers can read the entry without holding a factory.
   */
  public static boolean provideKeySetValue() {
    return NearbyTravelMapVmModule.KeySetModule.provideKeyEntry();
  }

  public static NearbyTravelMapKeySetProvider create() {
    // Returns the shared instance instead of allocating, since the factory keeps no fields.
    return InstanceHolder.getInstance();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is built lazily and exactly once.
   */
  public static final class InstanceHolder {
    public static final NearbyTravelMapKeySetProvider INSTANCE = new NearbyTravelMapKeySetProvider();

    public static NearbyTravelMapKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
