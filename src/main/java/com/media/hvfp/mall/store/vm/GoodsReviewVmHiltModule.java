/*
 * Registers GoodsReviewVM with Hilt via two nested modules that share the GoodsReviewVM class key.
 * The first binds the injected instance as a ViewModel entry in HiltViewModelMap for
 * ViewModelComponent. The second contributes a constant true to HiltViewModelMap.KeySet for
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
        topLevelClass = GoodsReviewVM.class
)
public final class GoodsReviewVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class GoodsReviewBindingModule {
        /**
         * Never called; Dagger uses the signature alone to treat GoodsReviewVM as the ViewModel
         * value.
         */
        @Binds
        @IntoMap
        @LazyClassKey(GoodsReviewVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GoodsReviewVM vm);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class GoodsReviewKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(GoodsReviewVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
