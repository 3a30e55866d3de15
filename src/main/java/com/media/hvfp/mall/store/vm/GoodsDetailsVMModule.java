/*
 * Registers GoodsDetailsVM with Hilt: one module, installed in ViewModelComponent, binds the view
 * model into the ViewModel map under its class key, and the other, installed in
 * ActivityRetainedComponent, contributes that same key to the key set with the value true. Both
 * entries use GoodsDetailsVM.class as their key, which ties them together.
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
    topLevelClass = GoodsDetailsVM.class
)
public final class GoodsDetailsVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GoodsDetailsViewModelModule {
    @Binds
    @IntoMap
    @LazyClassKey(GoodsDetailsVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GoodsDetailsVM viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GoodsDetailsKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(GoodsDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
