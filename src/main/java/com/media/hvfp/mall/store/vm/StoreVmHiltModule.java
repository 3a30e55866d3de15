/*
 * Registers StoreVM with Hilt using two nested modules under one StoreVM class key.
 * StoreBindingModule binds the injected instance into HiltViewModelMap in ViewModelComponent.
 * StoreKeySetModule puts true into HiltViewModelMap.KeySet in ActivityRetainedComponent.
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
        topLevelClass = StoreVM.class
)
public final class StoreVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class StoreBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(StoreVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(StoreVM vm);
    }

    /**
     * StoreVmKeySetProvider calls provideKeySetValue directly, so renaming it or making it
     * non-static breaks that call.
     */
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class StoreKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(StoreVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
