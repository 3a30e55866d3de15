/*
 * Two Hilt modules that register SearchVM: one adds its class to the view-model key set, the other
 * binds the instance into the view-model map.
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
    topLevelClass = SearchVM.class
)
public final class SearchVMModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SearchVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      // Being in the map is what counts; the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SearchVMBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchVM vm);
  }
}
