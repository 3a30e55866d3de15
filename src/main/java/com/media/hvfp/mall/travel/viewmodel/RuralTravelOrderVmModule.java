/*
 * Registers RuralTravelOrderVM with Hilt under one class key in two places. The ViewModel map gets
 * the instance binding. The key set gets a marker entry. Hilt needs both entries, so a change to
 * one module has to be made in the other as well.
 */
package com.media.hvfp.mall.travel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = RuralTravelOrderVM.class)
public final class RuralTravelOrderVmModule {
  /**
   * Installed in ViewModelComponent so the bound instance belongs to a single view-model scope.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(RuralTravelOrderVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RuralTravelOrderVM viewModel);
  }

  /**
   * The key set sits in ActivityRetainedComponent because it must be consulted before any
   * ViewModelComponent is created.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(RuralTravelOrderVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      // Hilt looks only at which keys exist, so the value is always true.
      return true;
    }
  }
}
