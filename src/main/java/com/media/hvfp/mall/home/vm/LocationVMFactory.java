/*
 * Provides a Dagger factory for LocationVM, which has no dependencies. Because the factory holds
 * no state, create() returns one shared instance, yet each get() still builds a new LocationVM.
 */
package com.media.hvfp.mall.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationVMFactory implements Factory<LocationVM> {
  @Override
  public LocationVM get() {
    return newInstance();
  }

  public static LocationVM newInstance() {
    return new LocationVM();
  }

  public static LocationVMFactory create() {
    return InstanceHolder.create();
  }

  public static final class InstanceHolder {
    /**
     * Created when the holder class loads and shared by every create() call.
     */
    public static final LocationVMFactory INSTANCE = new LocationVMFactory();

    public static LocationVMFactory create() {
      return INSTANCE;
    }
  }
}
