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
    @InstallIn(I1LI11.iIu4e28LLL1.class)
    public abstract static class GoodsReviewBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(GoodsReviewVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GoodsReviewVM vm);
    }

    @Module
    @InstallIn(I1LI11.ILil_2.class)
    public static final class GoodsReviewKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(GoodsReviewVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            // The key set is read by key; every value is true.
            return true;
        }
    }
}
