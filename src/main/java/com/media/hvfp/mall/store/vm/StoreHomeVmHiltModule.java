/*
 * Makes StoreHomeVM resolvable by Hilt. The abstract binding module, in ViewModelComponent, enters
 * the injected StoreHomeVM into HiltViewModelMap. The static key-set module, in
 * ActivityRetainedComponent, enters a true flag for the same class into HiltViewModelMap.KeySet.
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
        topLevelClass = StoreHomeVM.class
)
public final class StoreHomeVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class StoreHomeBindingModule {
        /**
         * Dagger reads only this signature: the StoreHomeVM it injects is used as the ViewModel
         * value under the class key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(StoreHomeVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(StoreHomeVM vm);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class StoreHomeKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(StoreHomeVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
