/*
 * Registers MySendGoodsVM with Hilt through two nested Dagger modules that share one LazyClassKey.
 * KeySetModule adds a true flag to the key-set map in the activity-retained component. BindsModule
 * adds the view model to the ViewModel map in the view-model component.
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
    topLevelClass = MySendGoodsVM.class
)
public final class MySendGoodsViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MySendGoodsVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds is used rather than Provides: the abstract method only maps MySendGoodsVM to
     * ViewModel, and Dagger builds the instance through its own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MySendGoodsVM.class)
    public abstract ViewModel bindMySendGoodsVM(MySendGoodsVM vm);
  }
}
