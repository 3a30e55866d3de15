/*
 * Dagger factory for the order-container view model's key-set flag. It keeps no state, and every
 * value comes from MyOrderContainerVmHiltModule.MyOrderContainerKeySetModule.provideKeySetValue().
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyOrderContainerKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of the static provider to satisfy Factory<Boolean>.
    return provideValue();
  }

  public static boolean provideValue() {
    return MyOrderContainerVmHiltModule.MyOrderContainerKeySetModule.provideKeySetValue();
  }

  public static MyOrderContainerKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The shared INSTANCE is created on first access to the holder, so every create() call returns
   * the same object.
   */
  public static final class InstanceHolder {
    public static final MyOrderContainerKeyFactory INSTANCE = new MyOrderContainerKeyFactory();

    public static MyOrderContainerKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
