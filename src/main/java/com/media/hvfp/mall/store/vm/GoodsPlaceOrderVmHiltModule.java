/*
 * Wires GoodsPlaceOrderVM into Hilt. GoodsPlaceOrderBindingModule, in ViewModelComponent, maps the
 * injected view model under its class key in HiltViewModelMap. GoodsPlaceOrderKeySetModule, in
 * ActivityRetainedComponent, puts true under the same key in HiltViewModelMap.KeySet.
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
        topLevelClass = GoodsPlaceOrderVM.class
)
public final class GoodsPlaceOrderVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class GoodsPlaceOrderBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(GoodsPlaceOrderVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GoodsPlaceOrderVM vm);
    }

    /**
     * If this class key differed from the one in the binding module above, the two maps would no
     * longer name the same view model.
     */
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GoodsPlaceOrderKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(GoodsPlaceOrderVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
