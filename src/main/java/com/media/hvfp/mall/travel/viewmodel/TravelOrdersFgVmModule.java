/*
 * Adds TravelOrdersfgVM to Hilt under one class key through two modules. One binds the instance
 * into the ViewModel map. The other records the class in the key set. The mixed-case class name
 * must match exactly in both keys and in the originating element.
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

@OriginatingElement(topLevelClass = TravelOrdersfgVM.class)
public final class TravelOrdersFgVmModule {
  /**
   * Installed in ViewModelComponent, so the binding is resolved per view model.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(TravelOrdersfgVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TravelOrdersfgVM viewModel);
  }

  /**
   * Installed in ActivityRetainedComponent, where the key set is checked before view models are
   * built.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(TravelOrdersfgVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      // The entry's existence is the signal here.
      return true;
    }
  }
}
