/*
 * Turns the key-set flag from MySendPieceContainerVMHiltModule.KeySetModule into an injectable
 * Dagger Factory<Boolean>. The factory keeps no state, so InstanceHolder creates one instance on
 * first use and create returns it on every call.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MySendPieceContainerVmKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Callers can read the flag through this static method without holding a factory instance.
   */
  public static boolean provideKeySetValue() {
    return MySendPieceContainerVMHiltModule.KeySetModule.provideKeySetFlag();
  }

  public static MySendPieceContainerVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final MySendPieceContainerVmKeyFactory INSTANCE = new MySendPieceContainerVmKeyFactory();

    public static MySendPieceContainerVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
