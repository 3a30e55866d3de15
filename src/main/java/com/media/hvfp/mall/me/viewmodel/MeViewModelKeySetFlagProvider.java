/*
 * Exposes the MeViewModel key-set flag as a Dagger Boolean factory, delegating each request to
 * MeViewModelModule.KeySetModule.provide(). create returns the one shared instance held by
 * SingletonHolder.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MeViewModelKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provideFlag so it fits Factory<Boolean>.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return MeViewModelModule.KeySetModule.provide();
  }

  public static MeViewModelKeySetFlagProvider create() {
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    public static final MeViewModelKeySetFlagProvider INSTANCE = new MeViewModelKeySetFlagProvider();

    public static MeViewModelKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
