/*
 * Adds RuralTravelDetailsVM to Hilt's view-model machinery through two modules keyed by the same
 * class. One binds the instance into the ViewModel map. The other lists the class in the
 * activity-retained key set. Both keys must name the same class, or the lookup and the creation
 * will disagree.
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

@OriginatingElement(topLevelClass = RuralTravelDetailsVM.class)
public final class RuralTravelDetailsVmModule {
  /**
   * Bound inside ViewModelComponent, so each view model's component supplies its own instance.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(RuralTravelDetailsVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RuralTravelDetailsVM viewModel);
  }

  /**
   * Placed in ActivityRetainedComponent, where Hilt checks the key set before creating view
   * models.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(RuralTravelDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      return true;
    }
  }
}
