/*
 * Registers PersonVM with Hilt through two nested Dagger modules keyed by PersonVM's class.
 * KeySetModule puts a true flag into the key-set map in the activity-retained component.
 * BindsModule puts PersonVM into the ViewModel map in the view-model component.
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
    topLevelClass = PersonVM.class
)
public final class PersonViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PersonVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract with no body: Dagger fills the ViewModel entry from PersonVM's own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PersonVM.class)
    public abstract ViewModel bindPersonVM(PersonVM vm);
  }
}
