/*
 * Registers AddAnthologyVM with Hilt's view-model lookup through two nested Dagger modules that
 * use the same LazyClassKey. KeySetModule puts a true flag into the key-set map in the
 * activity-retained component. BindsModule puts the view model itself into the ViewModel map in
 * the view-model component.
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
    topLevelClass = AddAnthologyVM.class
)
public final class AddAnthologyViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AddAnthologyVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * No body is needed here: Dagger fills the ViewModel entry from AddAnthologyVM's own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddAnthologyVM.class)
    public abstract ViewModel bindAddAnthologyVM(AddAnthologyVM vm);
  }
}
