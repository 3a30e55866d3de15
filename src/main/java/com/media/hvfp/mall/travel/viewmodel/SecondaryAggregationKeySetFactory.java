/*
 * Exposes the key-set entry for SecondaryAggregationVM as a Factory<Boolean>. get() calls
 * keySetValue(), which calls
 * SecondaryAggregationVMModule.SecondaryAggregationKeySetModule.provideSecondaryAggregationKey,
 * and that method returns true. The factory holds no fields, so create() returns one shared
 * INSTANCE.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SecondaryAggregationKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static SecondaryAggregationKeySetFactory create() {
    return KeySetFactoryHolder.getInstance();
  }

  /**
   * Yields true because the module method it calls returns a constant; changing that method
   * changes this value too.
   */
  public static boolean keySetValue() {
    return SecondaryAggregationVMModule.SecondaryAggregationKeySetModule.provideSecondaryAggregationKey();
  }

  // Holds the single shared factory instance.
  public static final class KeySetFactoryHolder {
    public static final SecondaryAggregationKeySetFactory INSTANCE = new SecondaryAggregationKeySetFactory();

    public static SecondaryAggregationKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
