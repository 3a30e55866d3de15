/*
 * Registers LabelGoodsVM with Hilt through two modules. A ViewModelComponent binding puts the view
 * model into the view model map under its class key. An ActivityRetainedComponent provider adds a
 * true flag under the same key to the key set.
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
 * Hilt modules that register {@link LabelGoodsVM} in the view model map and its key set.
 */
@OriginatingElement(
    topLevelClass = LabelGoodsVM.class
)
public final class LabelGoodsViewModelModule {

    @Module @InstallIn(ViewModelComponent.class)
    public abstract static class LabelGoodsBindsModule {

        /**
         * Abstract binding with no body: Dagger supplies the injected LabelGoodsVM directly as the
         * map's ViewModel value.
         */
        @Binds
        @IntoMap
        @LazyClassKey(LabelGoodsVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindLabelGoodsViewModel(LabelGoodsVM viewModel);
    }

    /**
     * Both modules use LabelGoodsVM.class as the key, so the map entry and the key-set entry line
     * up.
     */
    @Module @InstallIn(ActivityRetainedComponent.class)
    public static final class LabelGoodsKeyModule {

        @Provides @IntoMap @HiltViewModelMap.KeySet
        @LazyClassKey(LabelGoodsVM.class)
        public static boolean provideLabelGoodsKey() {
            // The constant true carries no meaning of its own; only the key's presence in the set
            // matters.
            return true;
        }
    }
}
