/*
 * Provides the true flag that places ShopsVM in Hilt's view model key set under the KeySet
 * qualifier, delegating to ShopsVMModule.KeySetModule. The factory keeps no state, so create()
 * returns the one instance held in InstanceHolder.
 */
package com.media.hvfp.mall.shops.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ShopsVMKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ShopsVMKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideKeySet() {
    return ShopsVMModule.KeySetModule.provideKeySet();
  }

  public static final class InstanceHolder {
    public static final ShopsVMKeySetFactory INSTANCE = new ShopsVMKeySetFactory();

    public static ShopsVMKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
