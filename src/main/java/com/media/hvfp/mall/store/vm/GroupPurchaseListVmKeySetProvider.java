/*
 * Serves the GroupPurchaseListVM key-set flag, which GroupPurchaseListKeySetModule fixes at true,
 * as a Factory<Boolean>. get() boxes the primitive that getKeySetValue reads from the module.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GroupPurchaseListVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return GroupPurchaseListVmHiltModule.GroupPurchaseListKeySetModule.provideKeySetValue();
  }

  /**
   * There is no state to vary, so create() reuses the single InstanceHolder.INSTANCE instead of
   * allocating.
   */
  public static GroupPurchaseListVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final GroupPurchaseListVmKeySetProvider INSTANCE = new GroupPurchaseListVmKeySetProvider();

    public static GroupPurchaseListVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
