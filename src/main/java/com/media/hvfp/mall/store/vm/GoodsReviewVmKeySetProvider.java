/*
 * Wraps GoodsReviewKeySetModule.provideKeySetValue, which returns true, as a Factory<Boolean> for
 * the HiltViewModelMap.KeySet qualifier. get() and the static getKeySetValue give the same value,
 * boxed and unboxed.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoodsReviewVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static boolean getKeySetValue() {
    return GoodsReviewVmHiltModule.GoodsReviewKeySetModule.provideKeySetValue();
  }

  public static GoodsReviewVmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Lazy holder: INSTANCE is created when this nested class first loads, and create() returns it.
   */
  public static final class InstanceHolder {
    public static final GoodsReviewVmKeySetProvider INSTANCE = new GoodsReviewVmKeySetProvider();

    public static GoodsReviewVmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
