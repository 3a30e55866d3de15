/*
 * Supplies the collection-container key-set flag as a Dagger Boolean factory, passing each request
 * to CollectionContainerVmModule.KeySetModule.provide(). Every create call returns the same
 * factory object.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CollectionContainerVmKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, since Factory must return an object; nothing is cached, so each
    // call asks the module again.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return CollectionContainerVmModule.KeySetModule.provide();
  }

  public static CollectionContainerVmKeySetFlagProvider create() {
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    /**
     * The JVM creates this once, when SingletonHolder is first initialized, and every create call
     * reuses it.
     */
    public static final CollectionContainerVmKeySetFlagProvider INSTANCE = new CollectionContainerVmKeySetFlagProvider();

    public static CollectionContainerVmKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
