/*
 * Provides a Dagger factory for MainVM's entry in Hilt's ViewModel key set. The KeySet qualifier
 * places this boolean in the key-set map rather than the ViewModel map. get() boxes the primitive
 * returned by keySetValue().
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
public final class MainVMKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static boolean keySetValue() {
    // Reads provideKeySet from MainVMModule's key set module, which always returns true.
    return MainVMModule.MainVMKeySetModule.provideKeySet();
  }

  public static MainVMKeySetFactory create() {
    return InstanceHolder.create();
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so this one instance, loaded with the holder class, serves every
     * create() call.
     */
    public static final MainVMKeySetFactory INSTANCE = new MainVMKeySetFactory();

    public static MainVMKeySetFactory create() {
      return INSTANCE;
    }
  }
}
