/*
 * Registers CategoryVM with Hilt in two places. The binding module, installed in
 * ViewModelComponent, adds CategoryVM to the HiltViewModelMap under a lazy class key, so Hilt's
 * view model factory can build it. The key-set module, installed in ActivityRetainedComponent,
 * adds a true entry under the same key, so CategoryVM is listed as a Hilt-injectable view model.
 * Both entries must use the same class key to match.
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
    topLevelClass = CategoryVM.class
)
public final class CategoryVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CategoryVMBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(CategoryVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CategoryVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CategoryVMKeySetModule {
    /** Registers CategoryVM in the Hilt view model key set. */
    @Provides
    @IntoMap
    @LazyClassKey(CategoryVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
