/*
 * Supplies the key-set Boolean for TravelDetailsVM by delegating to
 * TravelDetailsVmModule.KeySetModule. One shared factory instance answers every request.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TravelDetailsKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Static, so callers can reach the value without building a factory.
   */
  public static boolean provideKeySetValue() {
    return TravelDetailsVmModule.KeySetModule.provideKeyEntry();
  }

  /**
   * Returns the shared instance, which works because the factory has no fields.
   */
  public static TravelDetailsKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The JVM builds INSTANCE the first time this holder is touched, and only once.
   */
  public static final class InstanceHolder {
    public static final TravelDetailsKeySetProvider INSTANCE = new TravelDetailsKeySetProvider();

    public static TravelDetailsKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
