/*
 * Registers MySendPieceContainerVM in Hilt's view-model maps under one class key. The
 * activity-retained key set marks the class as injectable, and the view-model-scope binding map
 * returns its instance when that key is looked up.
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
    topLevelClass = MySendPieceContainerVM.class
)
public final class MySendPieceContainerVMHiltModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MySendPieceContainerVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      // A constant true; the entry matters only as proof the key exists.
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(MySendPieceContainerVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MySendPieceContainerVM vm);
  }
}
