/*
 * Supplies the Boolean flag for Hilt's view-model key set by delegating to
 * AnthologyDetailsVMHiltModule.KeySetModule.provideKeySetFlag. The factory holds no state, so the
 * one shared instance from InstanceHolder serves every caller.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AnthologyDetailsVmKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Static, so callers can read the flag without holding a factory instance.
   */
  public static boolean provideKeySetValue() {
    return AnthologyDetailsVMHiltModule.KeySetModule.provideKeySetFlag();
  }

  public static AnthologyDetailsVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final AnthologyDetailsVmKeyFactory INSTANCE = new AnthologyDetailsVmKeyFactory();

    public static AnthologyDetailsVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
