/*
 * Declares the two Hilt entries TravelListVM needs. TravelListBindingModule binds the injected
 * instance into the ViewModelComponent map under the TravelListVM class key.
 * TravelListKeySetModule records that same key, with a true value, in the
 * ActivityRetainedComponent key set.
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

@OriginatingElement(
    topLevelClass = TravelListVM.class
)
public final class TravelListVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class TravelListBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(TravelListVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindTravelListVM(TravelListVM vm);
  }

  // Registers the view model class in the Hilt view model key set.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class TravelListKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(TravelListVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideTravelListKey() {
      return true;
    }
  }
}
