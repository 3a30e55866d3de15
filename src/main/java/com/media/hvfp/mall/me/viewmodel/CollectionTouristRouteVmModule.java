/*
 * Registers CollectionTouristRouteVM with Hilt twice under the same class key. BindsModule maps it
 * to ViewModel in the view-model component, and KeySetModule lists the key in the
 * activity-retained component. Both entries are needed for the class to be injected as a Hilt view
 * model.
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
    topLevelClass = CollectionTouristRouteVM.class
)
public final class CollectionTouristRouteVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CollectionTouristRouteVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollectionTouristRouteVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(CollectionTouristRouteVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
