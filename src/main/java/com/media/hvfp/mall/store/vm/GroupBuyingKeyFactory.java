/*
 * Dagger factory for the group-buying view model's key-set flag. It is stateless, and each value
 * comes from GroupBuyingGoodsDetailsVMHiltModule.GroupBuyingKeySetModule.provideKeySetFlag().
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GroupBuyingKeyFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive flag to satisfy the Boolean type of Factory.
    return provideValue();
  }

  public static boolean provideValue() {
    return GroupBuyingGoodsDetailsVMHiltModule.GroupBuyingKeySetModule.provideKeySetFlag();
  }

  public static GroupBuyingKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Holds the one shared factory, built when the holder class loads, so repeated create() calls
   * return that same object.
   */
  public static final class InstanceHolder {
    public static final GroupBuyingKeyFactory INSTANCE = new GroupBuyingKeyFactory();

    public static GroupBuyingKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
