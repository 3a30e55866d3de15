/*
 * Adapts OtherPersonViewModelModule.KeySetModule.provide into a Dagger Factory<Boolean>, so the
 * key-set flag it returns can be requested like any other binding. create always returns the one
 * instance held by InstanceHolder, which the JVM builds on first access to that class.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OtherPersonViewModelKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return OtherPersonViewModelModule.KeySetModule.provide();
  }

  public static OtherPersonViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final OtherPersonViewModelKeyFactory INSTANCE = new OtherPersonViewModelKeyFactory();

    public static OtherPersonViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
