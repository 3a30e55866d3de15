/*
 * Registers MeVM with Hilt's view-model lookup. KeySetModule, installed in the activity-retained
 * component, adds a true flag keyed by MeVM's class to the key-set map. BindsModule, installed in
 * the view-model component, adds MeVM to the ViewModel map under the same key.
 */
package com.media.hvfp.mall.me.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MeVM.class
)
public final class MeViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MeVM.class)
    public static boolean provide() {
      // The value is a constant; the class key is what registers MeVM.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MeVM.class)
    public abstract ViewModel bindMeVM(MeVM vm);
  }
}
