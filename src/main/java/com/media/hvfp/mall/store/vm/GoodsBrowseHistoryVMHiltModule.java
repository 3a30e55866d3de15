/*
 * Registers GoodsBrowseHistoryVM with Hilt through two nested Dagger modules that use the same
 * class key, one for the view model binding and one for the key set.
 */
package com.media.hvfp.mall.store.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = GoodsBrowseHistoryVM.class
)
public final class GoodsBrowseHistoryVMHiltModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GoodsBrowseHistoryBindingModule {

    /**
     * Puts the injected GoodsBrowseHistoryVM into the ViewModelComponent's view model map under
     * its class key, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GoodsBrowseHistoryVM.class)
    public abstract ViewModel bindViewModel(GoodsBrowseHistoryVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GoodsBrowseHistoryKeySetModule {

    /**
     * Marks the class in the ActivityRetainedComponent's KeySet map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoodsBrowseHistoryVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      return true;
    }
  }
}
