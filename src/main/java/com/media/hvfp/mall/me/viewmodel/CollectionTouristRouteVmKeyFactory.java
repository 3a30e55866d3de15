/*
 * Wraps CollectionTouristRouteVmModule's key-set provider in a Dagger Factory so the flag for
 * CollectionTouristRouteVM can be injected; the value is always true. create returns one shared
 * instance, and since the factory has no fields, sharing it changes nothing.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CollectionTouristRouteVmKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return CollectionTouristRouteVmModule.KeySetModule.provide();
  }

  public static CollectionTouristRouteVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The holder class defers building INSTANCE until first access, under the JVM's
   * class-initialization lock.
   */
  public static final class InstanceHolder {
    public static final CollectionTouristRouteVmKeyFactory INSTANCE = new CollectionTouristRouteVmKeyFactory();

    public static CollectionTouristRouteVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
