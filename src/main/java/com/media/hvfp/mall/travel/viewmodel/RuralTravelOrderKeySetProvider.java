/*
 * Supplies the key-set Boolean for RuralTravelOrderVM by delegating to
 * RuralTravelOrderVmModule.KeySetModule.provideKeyEntry. One stateless instance is shared by every
 * caller.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RuralTravelOrderKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Static, so the entry can be read without a factory object.
   */
  public static boolean provideKeySetValue() {
    return RuralTravelOrderVmModule.KeySetModule.provideKeyEntry();
  }

  /**
   * No allocation happens here; the shared holder instance is returned because nothing in the
   * factory varies.
   */
  public static RuralTravelOrderKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The holder's class initialisation builds INSTANCE lazily on first access and only once.
   */
  public static final class InstanceHolder {
    public static final RuralTravelOrderKeySetProvider INSTANCE = new RuralTravelOrderKeySetProvider();

    public static RuralTravelOrderKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
