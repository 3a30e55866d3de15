/*
 * Registers TravelHomeVM with Hilt twice under one class key. One module binds the instance into
 * the ViewModel map. The other adds the class to the key set. Both keys must name the same class,
 * or the lookup and the creation will not match.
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

@OriginatingElement(topLevelClass = TravelHomeVM.class)
public final class TravelHomeVmModule {
  /**
   * Scoped to ViewModelComponent, so each view model's component provides the instance.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(TravelHomeVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TravelHomeVM viewModel);
  }

  /**
   * Uses ActivityRetainedComponent because the key set must exist before view-model components are
   * created.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(TravelHomeVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      // Hilt reads only which keys are present.
      return true;
    }
  }
}
