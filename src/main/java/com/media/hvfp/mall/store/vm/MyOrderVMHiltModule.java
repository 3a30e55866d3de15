/*
 * Registers MyOrderVM with Hilt: MyOrderBindingModule binds the view model into the
 * ViewModelComponent map, and MyOrderKeySetModule records the same class key in the
 * ActivityRetainedComponent key set.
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
    topLevelClass = MyOrderVM.class
)
public final class MyOrderVMHiltModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MyOrderBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MyOrderVM.class)
    public abstract ViewModel bindViewModel(MyOrderVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MyOrderKeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(MyOrderVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      return true;
    }
  }
}
