/*
 * Registers LocationVM with Hilt as an injectable ViewModel. A key-set entry in the
 * activity-retained component marks the class as present. A map binding in the ViewModel component
 * supplies the instance typed as ViewModel. Both entries share the LocationVM lazy class key, so
 * they line up.
 */
package com.media.hvfp.mall.home.vm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LocationVM.class
)
public final class LocationVMModule {
  public LocationVMModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LocationVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(LocationVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LocationVMBindModule {
    @Binds
    @IntoMap
    @LazyClassKey(LocationVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LocationVM viewModel);
  }
}
