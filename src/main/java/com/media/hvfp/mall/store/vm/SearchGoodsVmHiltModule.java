/*
 * Registers SearchGoodsVM with Hilt through two nested modules sharing the SearchGoodsVM class
 * key. SearchGoodsBindingModule binds the injected view model into HiltViewModelMap inside
 * ViewModelComponent. SearchGoodsKeySetModule adds true to HiltViewModelMap.KeySet inside
 * ActivityRetainedComponent.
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
        topLevelClass = SearchGoodsVM.class
)
public final class SearchGoodsVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class SearchGoodsBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(SearchGoodsVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SearchGoodsVM vm);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class SearchGoodsKeySetModule {
        /**
         * Called directly by SearchGoodsVmKeySetProvider.getKeySetValue, so it must stay static
         * and parameterless.
         */
        @Provides
        @IntoMap
        @LazyClassKey(SearchGoodsVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
