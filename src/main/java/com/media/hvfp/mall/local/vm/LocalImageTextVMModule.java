/*
 * Registers LocalImageTextVM with Hilt twice. The binding module, installed in ViewModelComponent,
 * puts LocalImageTextVM into the HiltViewModelMap under a lazy class key, so Hilt's view model
 * factory can construct it. The key-set module, installed in ActivityRetainedComponent, adds a
 * true entry under that same key, so the class is listed as a Hilt-injectable view model. The two
 * class keys must match for the view model to be found.
 */
package com.media.hvfp.mall.local.vm;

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
    topLevelClass = LocalImageTextVM.class
)
public final class LocalImageTextVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class LocalImageTextVMBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(LocalImageTextVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LocalImageTextVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class LocalImageTextVMKeySetModule {
    /** Registers LocalImageTextVM in the Hilt view model key set. */
    @Provides
    @IntoMap
    @LazyClassKey(LocalImageTextVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
