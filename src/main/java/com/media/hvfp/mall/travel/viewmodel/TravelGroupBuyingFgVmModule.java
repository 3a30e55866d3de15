/*
 * Ties TravelGroupBuyingFgVM into Hilt in two parts under the same class key. The ViewModel map
 * receives the instance binding. The activity-retained key set receives a marker entry. Both parts
 * must stay aligned for Hilt to construct this view model.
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

@OriginatingElement(topLevelClass = TravelGroupBuyingFgVM.class)
public final class TravelGroupBuyingFgVmModule {
  /**
   * Installed in ViewModelComponent, so the binding is resolved per view-model scope.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(TravelGroupBuyingFgVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TravelGroupBuyingFgVM viewModel);
  }

  /**
   * Installed in ActivityRetainedComponent, where the key set is checked before any view model is
   * built.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(TravelGroupBuyingFgVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      return true;
    }
  }
}
