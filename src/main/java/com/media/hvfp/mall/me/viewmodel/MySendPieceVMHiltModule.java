/*
 * Registers MySendPieceVM with Hilt by adding its class key to two maps. KeySetModule flags the
 * class as injectable in the activity-retained scope, and BindingModule maps that key to the
 * instance in the view-model scope.
 */
package com.media.hvfp.mall.me.viewmodel;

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
    topLevelClass = MySendPieceVM.class
)
public final class MySendPieceVMHiltModule {
  /**
   * Installed in the activity-retained component so the key set outlives configuration changes, as
   * view models do.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MySendPieceVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingModule {
    /**
     * Upcasts the injected MySendPieceVM to ViewModel so it fits the map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MySendPieceVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MySendPieceVM vm);
  }
}
