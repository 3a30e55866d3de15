/*
 * Exposes the key-set flag for CollectionSubjectVM as a Dagger Factory, reading it from
 * CollectionSubjectVmModule's provider, which always returns true. Every create call returns one
 * stateless instance, built when InstanceHolder is first touched.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CollectionSubjectVmKeyFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result into a Boolean to satisfy Factory<Boolean>.
   */
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return CollectionSubjectVmModule.KeySetModule.provide();
  }

  public static CollectionSubjectVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final CollectionSubjectVmKeyFactory INSTANCE = new CollectionSubjectVmKeyFactory();

    public static CollectionSubjectVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
