/*
 * Hooks TravelDetailsVM into Hilt through two modules that share one class key. One binds the
 * instance into the ViewModel map. The other marks the class in the key set. Removing or re-keying
 * only one of them breaks Hilt's creation of this view model.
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

@OriginatingElement(topLevelClass = TravelDetailsVM.class)
public final class TravelDetailsVmModule {
  /**
   * Lives in ViewModelComponent, so each view model's component resolves its own binding.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(TravelDetailsVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TravelDetailsVM viewModel);
  }

  /**
   * Lives in ActivityRetainedComponent because Hilt reads the key set there before it builds
   * view-model components.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(TravelDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      // Only the key's presence matters here.
      return true;
    }
  }
}
