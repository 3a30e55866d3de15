/*
 * Registers PlayerVM with Hilt's view-model lookup in two halves. The binds module, installed in
 * the ViewModelComponent, adds PlayerVM to the map of ViewModel instances keyed by its class. The
 * key-set module, installed in the activity-retained component, adds an entry under the same class
 * key so PlayerVM shows up as a known key.
 */
package com.media.hvfp.mall.player.vm;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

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
    topLevelClass = PlayerVM.class
)
public final class PlayerVMHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PlayerVMBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PlayerVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindPlayerVM(PlayerVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PlayerVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(PlayerVM.class)
    @HiltViewModelMap.KeySet
    public static boolean providePlayerVMKeySet() {
      // Only the class key marks PlayerVM as present; the value returned here is always true.
      return true;
    }
  }
}
