/*
 * Registers SettingVM for Hilt injection. BindsModule stores the injected SettingVM as a ViewModel
 * under its class key in ViewModelComponent, and KeySetModule adds that key to the
 * ActivityRetainedComponent key set.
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
    topLevelClass = SettingVM.class
)
public final class SettingVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingVM vm);
  }

  /**
   * ActivityRetainedComponent is the parent of ViewModelComponent, so this key set exists before
   * any view-model component is created.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SettingVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
