/*
 * Supplies the Boolean key-set entry for the location view model as a stateless singleton Factory.
 * Both get() and keySetValue() return whatever
 * LocationVMModule.LocationVMKeySetModule.provideKeySet() yields, and they call it again on every
 * request.
 */
package com.media.hvfp.mall.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class LocationVMKeySetFactory implements Factory<Boolean> {
  public static boolean keySetValue() {
    return LocationVMModule.LocationVMKeySetModule.provideKeySet();
  }

  public static final class SingletonHolder {
    /**
     * The nested holder class means the JVM builds this single instance only on first access to
     * it.
     */
    public static final LocationVMKeySetFactory instance = new LocationVMKeySetFactory();

    public static LocationVMKeySetFactory getInstance() {
      return instance;
    }
  }

  public static LocationVMKeySetFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  @Override
  public Boolean get() {
    return keySetValue();
  }
}
