/*
 * Registers FansVM under one class key in two Hilt maps. The activity-retained key set tells the
 * view-model factory the class is injectable, and the view-model-scope binding map supplies the
 * instance.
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
    topLevelClass = FansVM.class
)
public final class FansVMHiltModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(FansVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(FansVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FansVM vm);
  }
}
