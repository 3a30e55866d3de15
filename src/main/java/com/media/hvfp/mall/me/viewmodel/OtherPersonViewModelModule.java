/*
 * Registers OtherPersonVM with Hilt's view-model lookup. KeySetModule, in the activity-retained
 * component, adds a true flag to the key-set map. BindsModule, in the view-model component, adds
 * OtherPersonVM to the ViewModel map. Both entries are keyed by OtherPersonVM's class through
 * LazyClassKey.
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
    topLevelClass = OtherPersonVM.class
)
public final class OtherPersonViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(OtherPersonVM.class)
    public static boolean provide() {
      // The value is a constant; the class key is what records OtherPersonVM.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OtherPersonVM.class)
    public abstract ViewModel bindOtherPersonVM(OtherPersonVM vm);
  }
}
