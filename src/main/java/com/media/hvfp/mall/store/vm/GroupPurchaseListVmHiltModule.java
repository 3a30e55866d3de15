/*
 * Lets Hilt provide GroupPurchaseListVM. GroupPurchaseListBindingModule, installed in
 * ViewModelComponent, contributes the injected view model to HiltViewModelMap.
 * GroupPurchaseListKeySetModule, installed in ActivityRetainedComponent, contributes true to
 * HiltViewModelMap.KeySet. Both entries use LazyClassKey(GroupPurchaseListVM.class), so they share
 * one key.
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
        topLevelClass = GroupPurchaseListVM.class
)
public final class GroupPurchaseListVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class GroupPurchaseListBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(GroupPurchaseListVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GroupPurchaseListVM vm);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GroupPurchaseListKeySetModule {
        /**
         * Static with no parameters, so GroupPurchaseListVmKeySetProvider can invoke it directly
         * without a module instance.
         */
        @Provides
        @IntoMap
        @LazyClassKey(GroupPurchaseListVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
