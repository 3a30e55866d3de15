/*
 * Registers AppViewModel with Hilt's view-model support through two nested Dagger modules. The
 * abstract binding module, installed in ViewModelComponent, puts the injected AppViewModel into
 * the HiltViewModelMap under a lazy class key. The key module, installed in
 * ActivityRetainedComponent, adds a true entry under that same key to the KeySet map that lists
 * Hilt view models.
 */
package com.media.hvfp.mall.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AppViewModel.class
)
public final class AppViewModelModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class AppViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(AppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindAppViewModel(AppViewModel appViewModel);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AppViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideAppViewModelKey() {
      return true;
    }
  }
}
