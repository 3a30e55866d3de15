/*
 * Provides the PersonViewModel key-set flag to Dagger as a Boolean factory. Every request is
 * forwarded to PersonViewModelModule.KeySetModule.provide(), and one factory object serves all
 * callers.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PersonViewModelKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static boolean provideFlag() {
    return PersonViewModelModule.KeySetModule.provide();
  }

  public static PersonViewModelKeySetFlagProvider create() {
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    /**
     * Created once by class initialization on the first access to SingletonHolder, and reused
     * after that.
     */
    public static final PersonViewModelKeySetFlagProvider INSTANCE = new PersonViewModelKeySetFlagProvider();

    public static PersonViewModelKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
