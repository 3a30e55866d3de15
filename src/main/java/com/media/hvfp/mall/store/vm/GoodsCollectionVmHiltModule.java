/*
 * Makes GoodsCollectionVM available to Hilt's view-model lookup using two nested modules with the
 * same class key. One binds the injected instance into HiltViewModelMap within ViewModelComponent.
 * The other records a true flag for the class in HiltViewModelMap.KeySet within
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
        topLevelClass = GoodsCollectionVM.class
)
public final class GoodsCollectionVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class GoodsCollectionBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(GoodsCollectionVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GoodsCollectionVM vm);
    }

    /**
     * Only the key matters here; the constant true just fills the map entry.
     */
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GoodsCollectionKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(GoodsCollectionVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
