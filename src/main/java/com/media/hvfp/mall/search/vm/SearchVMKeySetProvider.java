/*
 * Dagger factory for the boolean that marks SearchVM in Hilt's view-model key set.
 */
package com.media.hvfp.mall.search.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the module's value, which is always true.
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    // Delegates to the key-set module so both report the same value.
    return SearchVMModule.SearchVMKeySetModule.provideKeySet();
  }

  public static SearchVMKeySetProvider create() {
    // Hands out one shared instance, as the factory holds no state.
    return InstanceHolder.getInstance();
  }

  // Lazily holds the single shared instance
  public static final class InstanceHolder {
    public static final SearchVMKeySetProvider INSTANCE = new SearchVMKeySetProvider();

    public static SearchVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
