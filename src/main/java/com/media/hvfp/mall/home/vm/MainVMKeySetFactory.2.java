/*
 * Supplies the Boolean key-set entry for the main view model as a stateless singleton Factory.
 * Both get() and keySetValue() return whatever
 * MainVMKeySetModule.KeySetProvidesModule.provideKeySet() yields, and they call it again on every
 * request.
 */
package com.media.hvfp.mall.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class MainVMKeySetFactory implements Factory<Boolean> {
  public static boolean keySetValue() {
    return MainVMKeySetModule.KeySetProvidesModule.provideKeySet();
  }

  public static final class SingletonHolder {
    /**
     * The nested holder class means the JVM builds this single instance only on first access to
     * it.
     */
    public static final MainVMKeySetFactory instance = new MainVMKeySetFactory();

    public static MainVMKeySetFactory getInstance() {
      return instance;
    }
  }

  public static MainVMKeySetFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  @Override
  public Boolean get() {
    return keySetValue();
  }
}
