/*
 * Wraps MerchantsSettleVMHiltModule.KeySetModule.provideKeySetFlag as a Dagger factory so the flag
 * can be requested through Factory. Every get therefore yields true, and create hands out one
 * shared instance.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MerchantsSettleVMKeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static boolean provideFlag() {
    // No module object is needed because provideKeySetFlag is static.
    return MerchantsSettleVMHiltModule.KeySetModule.provideKeySetFlag();
  }

  public static MerchantsSettleVMKeySetFlagProvider create() {
    return SingletonHolder.getInstance();
  }

  public static final class SingletonHolder {
    public static final MerchantsSettleVMKeySetFlagProvider INSTANCE = new MerchantsSettleVMKeySetFlagProvider();

    public static MerchantsSettleVMKeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
