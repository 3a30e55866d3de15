/*
 * Registers GoodsOnShelvesVM with Hilt in two parts. ViewModelBindingModule, installed in the view
 * model component, binds the view model into the map of ViewModel types keyed lazily by its class.
 * KeySetModule, installed in the activity-retained component, adds a true entry under the same
 * class key to the key set, so both maps carry GoodsOnShelvesVM.class.
 */
package com.media.hvfp.mall.shops.vm;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = GoodsOnShelvesVM.class
)
public final class GoodsOnShelvesVMModule {
  @dagger.Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(GoodsOnShelvesVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GoodsOnShelvesVM vm);
  }

  @dagger.Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(GoodsOnShelvesVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
