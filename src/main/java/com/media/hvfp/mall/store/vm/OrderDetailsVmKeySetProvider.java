/*
 * Produces the Boolean that HiltViewModelMap.KeySet holds for the order details view model, taken
 * from OrderDetailsVMHiltModule.OrderDetailsKeySetModule.provideKeySetFlag. get() boxes what
 * getKeySetValue returns.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderDetailsVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return OrderDetailsVMHiltModule.OrderDetailsKeySetModule.provideKeySetFlag();
  }

  public static OrderDetailsVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * INSTANCE is built once when this holder class initializes, so repeated create() calls share
   * it.
   */
  public static final class InstanceHolder {
    public static final OrderDetailsVmKeySetProvider INSTANCE = new OrderDetailsVmKeySetProvider();

    public static OrderDetailsVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
