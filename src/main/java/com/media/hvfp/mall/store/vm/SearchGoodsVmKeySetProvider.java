/*
 * Turns SearchGoodsKeySetModule.provideKeySetValue, which always returns true, into a
 * Factory<Boolean> tagged with the HiltViewModelMap.KeySet qualifier. get() boxes the result of
 * the static getKeySetValue.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchGoodsVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return SearchGoodsVmHiltModule.SearchGoodsKeySetModule.provideKeySetValue();
  }

  public static SearchGoodsVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on first access, giving one shared stateless
   * factory.
   */
  public static final class InstanceHolder {
    public static final SearchGoodsVmKeySetProvider INSTANCE = new SearchGoodsVmKeySetProvider();

    public static SearchGoodsVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
