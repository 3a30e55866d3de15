/*
 * Registers MsgVM with Hilt's view-model lookup in two parts. BindsModule, installed in the
 * view-model component, maps the MsgVM class key to the injected instance as a ViewModel.
 * KeySetModule, installed in the activity-retained component, adds the same class key to the key
 * set, so Hilt's view-model factory treats MsgVM as injectable.
 */
package com.media.hvfp.mall.msg.vm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MsgVM.class
)
public final class MsgVMHiltModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MsgVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MsgVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MsgVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      return true;
    }
  }
}
