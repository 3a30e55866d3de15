/*
 * Registers GoodsAfterSaleVM with Hilt through two nested Dagger modules keyed by the same class.
 * The binding module, installed in ViewModelComponent, adds the injected GoodsAfterSaleVM to
 * HiltViewModelMap. The key-set module, installed in ActivityRetainedComponent, adds a true flag
 * for that class to HiltViewModelMap.KeySet.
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
        topLevelClass = GoodsAfterSaleVM.class
)
public final class GoodsAfterSaleVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class GoodsAfterSaleBindingModule {
        /**
         * No body is needed: Dagger hands over the injected GoodsAfterSaleVM itself as the
         * ViewModel for this key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(GoodsAfterSaleVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GoodsAfterSaleVM vm);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GoodsAfterSaleKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(GoodsAfterSaleVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
