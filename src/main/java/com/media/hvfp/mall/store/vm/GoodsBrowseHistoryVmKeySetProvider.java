/*
 * Supplies the Boolean entry that HiltViewModelMap.KeySet holds for the browse-history view model.
 * The value is read from
 * GoodsBrowseHistoryVMHiltModule.GoodsBrowseHistoryKeySetModule.provideKeySetFlag through the
 * static getKeySetValue.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsBrowseHistoryVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from getKeySetValue is autoboxed to fit Factory<Boolean>.
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return GoodsBrowseHistoryVMHiltModule.GoodsBrowseHistoryKeySetModule.provideKeySetFlag();
  }

  public static GoodsBrowseHistoryVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Holder singleton: INSTANCE is set once when the holder initializes, and create() always
   * returns it.
   */
  public static final class InstanceHolder {
    public static final GoodsBrowseHistoryVmKeySetProvider INSTANCE = new GoodsBrowseHistoryVmKeySetProvider();

    public static GoodsBrowseHistoryVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
