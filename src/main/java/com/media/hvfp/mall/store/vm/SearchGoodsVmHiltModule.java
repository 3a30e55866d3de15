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
        topLevelClass = SearchGoodsVM.class
)
public final class SearchGoodsVmHiltModule {
    @Module
    @InstallIn(I1LI11.iIu4e28LLL1.class)
    public abstract static class SearchGoodsBindingModule {
        /**
         * LazyClassKey keys by class name, so SearchGoodsVM loads only when its entry is
         * requested.
         */
        @Binds
        @IntoMap
        @LazyClassKey(SearchGoodsVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SearchGoodsVM vm);
    }

    /**
     * Installed in another component than the binding; it records only the key and never builds
     * SearchGoodsVM.
     */
    @Module
    @InstallIn(I1LI11.ILil_2.class)
    public static final class SearchGoodsKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(SearchGoodsVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
