/*
 * Registers HomeVM with Hilt as an injectable ViewModel through two modules. One adds a key-set
 * entry in the activity-retained component marking the class as present. The other adds a map
 * binding in the ViewModel component that supplies the HomeVM instance typed as ViewModel. Both
 * use the same lazy class key, so the two entries refer to one class.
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
    topLevelClass = HomeVM.class
)
public final class HomeVMModule {
  public HomeVMModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(HomeVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeVMBindModule {
    @Binds
    @IntoMap
    @LazyClassKey(HomeVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HomeVM viewModel);
  }
}
