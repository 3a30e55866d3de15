/*
 * Registers SubjectMsgVM with Hilt in two parts. BindsModule, installed in the view-model
 * component, binds the injected instance into the ViewModel map under the SubjectMsgVM class key.
 * KeySetModule, installed in the activity-retained component, adds that same key to the key set,
 * which tells Hilt's view-model factory that SubjectMsgVM is injectable.
 */
package com.media.hvfp.mall.msg.vm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SubjectMsgVM.class
)
public final class SubjectMsgVMHiltModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SubjectMsgVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubjectMsgVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SubjectMsgVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      return true;
    }
  }
}
