/*
 * Gives Dagger the boolean that marks LocalImageTextVM in Hilt's view model key set, under the
 * KeySet qualifier named on the class. The value is read from
 * LocalImageTextVMModule.LocalImageTextVMKeySetModule.provideKeySet(). create() returns one shared
 * stateless instance kept in InstanceHolder.
 */
package com.media.hvfp.mall.local.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LocalImageTextVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static LocalImageTextVMKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideValue() {
    return LocalImageTextVMModule.LocalImageTextVMKeySetModule.provideKeySet();
  }

  /**
   * The nested holder class delays creating INSTANCE until create() first reaches it.
   */
  public static final class InstanceHolder {
    public static final LocalImageTextVMKeySetProvider INSTANCE = new LocalImageTextVMKeySetProvider();

    public static LocalImageTextVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
