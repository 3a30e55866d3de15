/*
 * Registers GoodsAfterSaleDetailsVM with Hilt through two nested modules. One puts the view model
 * into the ViewModelComponent's map of view models. The other adds a boolean entry under the same
 * class key to the ActivityRetainedComponent's key set.
 */
package com.media.hvfp.mall.store.vm;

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

/**
 * Hilt modules that register {@link GoodsAfterSaleDetailsVM} in the view model map and its key set.
 */
@OriginatingElement(
    topLevelClass = GoodsAfterSaleDetailsVM.class
)
public final class GoodsAfterSaleDetailsViewModelModule {

    @Module @InstallIn(ViewModelComponent.class)
    public abstract static class GoodsAfterSaleDetailsBindsModule {

        @Binds
        @IntoMap
        @LazyClassKey(GoodsAfterSaleDetailsVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindGoodsAfterSaleDetailsViewModel(GoodsAfterSaleDetailsVM viewModel);
    }

    @Module @InstallIn(ActivityRetainedComponent.class)
    public static final class GoodsAfterSaleDetailsKeyModule {

        @Provides @IntoMap @HiltViewModelMap.KeySet
        @LazyClassKey(GoodsAfterSaleDetailsVM.class)
        public static boolean provideGoodsAfterSaleDetailsKey() {
            // Only the key's presence in the set matters, so the value is always true.
            return true;
        }
    }
}
