/*
 * Registers TravelOrdersVM with Hilt in two modules keyed by the same class. The ViewModel map
 * binding supplies the instance. The key-set entry marks the class as Hilt-created. Both must be
 * present for Hilt to build this view model.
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

@OriginatingElement(topLevelClass = TravelOrdersVM.class)
public final class TravelOrdersVmModule {
  /**
   * Bound inside ViewModelComponent, so each view model's component resolves its own instance.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(TravelOrdersVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TravelOrdersVM viewModel);
  }

  /**
   * The key set lives in ActivityRetainedComponent because Hilt reads it before any
   * ViewModelComponent exists.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(TravelOrdersVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      // Hilt uses only the key.
      return true;
    }
  }
}
