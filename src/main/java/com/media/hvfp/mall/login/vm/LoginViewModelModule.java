/*
 * Registers LoginVM with Hilt's view-model lookup in two halves: BindingModule puts the LoginVM
 * instance into the view-model map of the ViewModelComponent, and KeySetModule adds a matching
 * entry to the key set in ActivityRetainedComponent. Both entries use LoginVM.class as their lazy
 * class key, so changing the key in one needs the same change in the other.
 */
package com.media.hvfp.mall.login.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LoginVM.class
)
public final class LoginViewModelModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindingModule {

    @Binds
    @IntoMap
    @LazyClassKey(LoginVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginVM loginVM);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(LoginVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetEntry() {
      // Marks LoginVM as a Hilt view model key.
      return true;
    }
  }
}
