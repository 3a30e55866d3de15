/*
 * Gives Dagger the boolean that marks LocalVM in Hilt's view model key set, under the KeySet
 * qualifier named on the class. The value is read from
 * LocalVMModule.LocalVMKeySetModule.provideKeySet(). create() returns a single shared stateless
 * instance held in InstanceHolder.
 */
package com.media.hvfp.mall.local.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LocalVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static LocalVMKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideValue() {
    return LocalVMModule.LocalVMKeySetModule.provideKeySet();
  }

  /**
   * The nested holder class delays creating INSTANCE until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final LocalVMKeySetProvider INSTANCE = new LocalVMKeySetProvider();

    public static LocalVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
