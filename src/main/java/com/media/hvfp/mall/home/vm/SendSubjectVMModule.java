/*
 * Registers SendSubjectVM with Hilt as an injectable ViewModel through two nested modules. A
 * key-set entry in the activity-retained component marks the class as present. A map binding in
 * the ViewModel component supplies the instance typed as ViewModel. Both use the SendSubjectVM
 * lazy class key, so the entries match.
 */
package com.media.hvfp.mall.home.vm;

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
    topLevelClass = SendSubjectVM.class
)
public final class SendSubjectVMModule {
  public SendSubjectVMModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SendSubjectVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SendSubjectVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SendSubjectVMBindModule {
    @Binds
    @IntoMap
    @LazyClassKey(SendSubjectVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SendSubjectVM viewModel);
  }
}
