/*
 * Registers AttentionStoreVM with Hilt's view-model machinery through two nested modules. The
 * ViewModelComponent module binds the view model into a map keyed by its class, so the Hilt
 * factory can build it with its injected repo, and the ActivityRetainedComponent module adds the
 * same class key to a key set with the value true.
 */
package com.media.hvfp.mall.store.vm;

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
    topLevelClass = AttentionStoreVM.class
)
public final class AttentionStoreVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class AttentionStoreViewModelModule {
    /**
     * LazyClassKey stores the key by class name, so the class is loaded only when the entry is
     * looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AttentionStoreVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AttentionStoreVM viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AttentionStoreKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(AttentionStoreVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      return true;
    }
  }
}
