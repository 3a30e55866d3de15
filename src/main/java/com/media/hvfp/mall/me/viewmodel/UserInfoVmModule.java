/*
 * Registers UserInfoVM with Hilt so it can be obtained as a Hilt view model. BindsModule maps the
 * class key to the injected UserInfoVM in ViewModelComponent, and KeySetModule adds the same key
 * to the ActivityRetainedComponent set. UserInfoVmKeyFactory reads its flag from
 * KeySetModule.provide.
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
    topLevelClass = UserInfoVM.class
)
public final class UserInfoVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(UserInfoVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserInfoVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(UserInfoVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
