/*
 * Registers SecondaryAggregationVM with Hilt. SecondaryAggregationBindingModule places the
 * injected instance into the ViewModelComponent's ViewModel map, keyed by its class.
 * SecondaryAggregationKeySetModule adds the same class key to the key set in
 * ActivityRetainedComponent, and SecondaryAggregationKeySetFactory reads that value back.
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
    topLevelClass = SecondaryAggregationVM.class
)
public final class SecondaryAggregationVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SecondaryAggregationBindingModule {
    /**
     * Has no body: Dagger uses whatever it injects for the SecondaryAggregationVM parameter as the
     * map value, so that class needs its own injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SecondaryAggregationVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindSecondaryAggregationVM(SecondaryAggregationVM vm);
  }

  // Registers the view model class in the Hilt view model key set.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SecondaryAggregationKeySetModule {
    /**
     * LazyClassKey keys the entry by class name, so the view model class is not loaded just to
     * build the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SecondaryAggregationVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideSecondaryAggregationKey() {
      return true;
    }
  }
}
