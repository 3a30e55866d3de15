/*
 * Supplies the key-set Boolean for RuralTravelDetailsVM by forwarding to
 * RuralTravelDetailsVmModule.KeySetModule. The get method, the static accessor and create all lead
 * to the same delegated call.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RuralTravelDetailsKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Static access lets generated components read the entry without building this factory.
   */
  public static boolean provideKeySetValue() {
    return RuralTravelDetailsVmModule.KeySetModule.provideKeyEntry();
  }

  /**
   * Hands back the single shared instance, which is possible because the factory holds no state.
   */
  public static RuralTravelDetailsKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Class initialisation of this holder creates INSTANCE lazily on first use and only once.
   */
  public static final class InstanceHolder {
    public static final RuralTravelDetailsKeySetProvider INSTANCE = new RuralTravelDetailsKeySetProvider();

    public static RuralTravelDetailsKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
