/*
 * Provides a Dagger factory for the boolean that marks HomeVM in Hilt's ViewModel key set; get()
 * boxes the value returned by the module's provideKeySet, which is always true.
 */
package com.media.hvfp.mall.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class HomeVMKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static boolean keySetValue() {
    return HomeVMModule.HomeVMKeySetModule.provideKeySet();
  }

  public static HomeVMKeySetFactory create() {
    return InstanceHolder.create();
  }

  /**
   * The factory holds no state, so one instance, created when this holder class loads, is returned
   * by every create() call.
   */
  public static final class InstanceHolder {
    public static final HomeVMKeySetFactory INSTANCE = new HomeVMKeySetFactory();

    public static HomeVMKeySetFactory create() {
      return INSTANCE;
    }
  }
}
