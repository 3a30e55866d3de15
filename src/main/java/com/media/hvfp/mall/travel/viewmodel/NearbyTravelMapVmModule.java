/*
 * Wires NearbyTravelMapVM into Hilt twice under the same class key. The first module binds the
 * instance into the ViewModel map. The second adds the class to the key set that marks it as
 * Hilt-constructed. If either entry is dropped, Hilt no longer creates this view model.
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

@OriginatingElement(topLevelClass = NearbyTravelMapVM.class)
public final class NearbyTravelMapVmModule {
  /**
   * Scoped to ViewModelComponent, so the binding resolves inside each view model's own component.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(NearbyTravelMapVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NearbyTravelMapVM viewModel);
  }

  /**
   * Lives in ActivityRetainedComponent because the key set must be available before a view-model
   * component is built.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(NearbyTravelMapVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      // Only the presence of the key marks the class, so true is the fixed value.
      return true;
    }
  }
}
