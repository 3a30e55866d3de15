/*
 * Dagger factory for the boolean that marks SearchAllDataVM in Hilt's view-model key set.
 */
package com.media.hvfp.mall.search.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchAllDataVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the module's value, which is always true.
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    // Delegates to the key-set module so the factory and module return the same value.
    return SearchAllDataVMModule.SearchAllDataVMKeySetModule.provideKeySet();
  }

  public static SearchAllDataVMKeySetProvider create() {
    // Every call returns the same holder instance, since the factory keeps no state.
    return InstanceHolder.getInstance();
  }

  // Lazily holds the single shared instance
  public static final class InstanceHolder {
    public static final SearchAllDataVMKeySetProvider INSTANCE = new SearchAllDataVMKeySetProvider();

    public static SearchAllDataVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
