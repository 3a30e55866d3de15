/*
 * Registers ShopsVM with Hilt in two parts keyed by ShopsVM.class. ViewModelBindingModule,
 * installed in the view model component, binds the view model into the lazily keyed map of
 * ViewModel types. KeySetModule, installed in the activity-retained component, contributes a true
 * entry under the same key to the key set map.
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
    topLevelClass = ShopsVM.class
)
public final class ShopsVMModule {
  @dagger.Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(ShopsVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ShopsVM vm);
  }

  @dagger.Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(ShopsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
