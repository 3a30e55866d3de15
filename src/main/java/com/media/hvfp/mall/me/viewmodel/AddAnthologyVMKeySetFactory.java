/*
 * Supplies the Boolean that marks AddAnthologyVM in Hilt's view-model key set, reading it from
 * AddAnthologyViewModelModule.KeySetModule.provide(). The factory has no state, so create always
 * returns one shared instance.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AddAnthologyVMKeySetFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    return AddAnthologyViewModelModule.KeySetModule.provide();
  }

  public static AddAnthologyVMKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when InstanceHolder is first initialized, so every create call
     * sees the same object.
     */
    public static final AddAnthologyVMKeySetFactory INSTANCE = new AddAnthologyVMKeySetFactory();

    public static AddAnthologyVMKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
