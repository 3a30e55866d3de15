/*
 * Hooks PickupPointVM into Hilt. PickupPointViewModelModule, in ViewModelComponent, binds the
 * concrete view model as a ViewModel in a map keyed lazily by its class, and
 * PickupPointKeySetModule, in ActivityRetainedComponent, puts the same key into the key set mapped
 * to true, marking the class as one Hilt should create.
 */
package com.media.hvfp.mall.store.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PickupPointVM.class
)
public final class PickupPointVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PickupPointViewModelModule {
    @Binds
    @IntoMap
    @LazyClassKey(PickupPointVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PickupPointVM viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PickupPointKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(PickupPointVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
