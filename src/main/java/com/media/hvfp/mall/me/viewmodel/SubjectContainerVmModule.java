/*
 * Declares SubjectContainerVM to Hilt through two map entries keyed by its class. BindsModule
 * supplies the instance to the view-model map in ViewModelComponent, and KeySetModule marks the
 * class in ActivityRetainedComponent's key set. OtherPersonGoodsVmKeyFactory also reads its flag
 * from KeySetModule.provide, so changing that method affects both.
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
    topLevelClass = SubjectContainerVM.class
)
public final class SubjectContainerVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SubjectContainerVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubjectContainerVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SubjectContainerVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
