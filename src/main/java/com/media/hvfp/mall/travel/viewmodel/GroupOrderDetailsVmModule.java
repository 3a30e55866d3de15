/*
 * Registers GroupOrderDetailsVM with Hilt in two halves that share one class key. The binding half
 * puts the instance into the ViewModel map. The key-set half records the class so Hilt knows it
 * may create it.
 */
package com.media.hvfp.mall.travel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = GroupOrderDetailsVM.class)
public final class GroupOrderDetailsVmModule {
  /**
   * Installed in ViewModelComponent, so the map entry is resolved once per view-model scope.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(GroupOrderDetailsVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GroupOrderDetailsVM viewModel);
  }

  /**
   * Installed in ActivityRetainedComponent, where the key set is read before any
   * ViewModelComponent exists.
   */
  @Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(GroupOrderDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeyEntry() {
      return true;
    }
  }
}
