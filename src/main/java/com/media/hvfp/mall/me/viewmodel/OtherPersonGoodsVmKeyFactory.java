/*
 * Supplies a Dagger Factory<Boolean> for a Hilt key-set flag, taking its value from
 * SubjectContainerVmModule.KeySetModule.provide, which returns true. The factory has no fields, so
 * all create calls share a single instance from InstanceHolder.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OtherPersonGoodsVmKeyFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive flag; with the provider shown, this is always Boolean.TRUE.
   */
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return SubjectContainerVmModule.KeySetModule.provide();
  }

  public static OtherPersonGoodsVmKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final OtherPersonGoodsVmKeyFactory INSTANCE = new OtherPersonGoodsVmKeyFactory();

    public static OtherPersonGoodsVmKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
