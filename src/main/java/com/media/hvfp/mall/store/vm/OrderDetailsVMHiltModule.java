/*
 * Exposes OrderDetailsVM to Hilt's view model lookup through two modules that share one class key,
 * split across the ViewModelComponent and the ActivityRetainedComponent.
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
    topLevelClass = OrderDetailsVM.class
)
public final class OrderDetailsVMHiltModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class OrderDetailsBindingModule {

    /**
     * Lets the view model be fetched by class from the ViewModelComponent map without naming its
     * concrete type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OrderDetailsVM.class)
    public abstract ViewModel bindViewModel(OrderDetailsVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class OrderDetailsKeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(OrderDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      // Constant true; the map key, not the value, identifies the class.
      return true;
    }
  }
}
