/*
 * Supplies PlayerVM's key-set entry by delegating to PlayerVMKeySetModule.providePlayerVMKeySet,
 * so the value is whatever that method returns. The provider holds no state, so create() hands out
 * the one shared instance from the nested holder instead of building a new one.
 */
package com.media.hvfp.mall.player.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlayerVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static boolean keySetValue() {
    return PlayerVMHiltModule.PlayerVMKeySetModule.providePlayerVMKeySet();
  }

  public static PlayerVMKeySetProvider create() {
    return PlayerVMKeySetHolder.getInstance();
  }

  public static final class PlayerVMKeySetHolder {
    /**
     * The JVM builds INSTANCE when the holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static final PlayerVMKeySetProvider INSTANCE = new PlayerVMKeySetProvider();

    public static PlayerVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
