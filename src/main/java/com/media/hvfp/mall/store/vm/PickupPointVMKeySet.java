/*
 * Singleton factory for a Boolean key-set flag used by Hilt's view-model map. create hands back
 * the shared INSTANCE from InstanceHolder, and get boxes the value returned by keySet.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PickupPointVMKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  public static PickupPointVMKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static boolean keySet() {
    return MyOrderVMHiltModule.MyOrderKeySetModule.provideKeySetFlag();
  }

  /**
   * INSTANCE is built when the holder class is first used, through create.
   */
  public static final class InstanceHolder {
    public static final PickupPointVMKeySet INSTANCE = new PickupPointVMKeySet();

    public static PickupPointVMKeySet getInstance() {
      return INSTANCE;
    }
  }
}
