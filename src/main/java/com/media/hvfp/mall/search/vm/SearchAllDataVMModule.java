/*
 * Two Hilt modules that register SearchAllDataVM: one adds its class to the view-model key set,
 * the other binds the instance into the view-model map.
 */
package com.media.hvfp.mall.search.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SearchAllDataVM.class
)
public final class SearchAllDataVMModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SearchAllDataVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchAllDataVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      // Only presence in the map matters here; the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SearchAllDataVMBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchAllDataVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchAllDataVM vm);
  }
}
