/*
 * Hooks MyOrderContainerVM into Hilt's view-model lookup. One nested module, in
 * ViewModelComponent, binds the injected MyOrderContainerVM into HiltViewModelMap. The other, in
 * ActivityRetainedComponent, adds a true flag for the same class key to HiltViewModelMap.KeySet.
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
        topLevelClass = MyOrderContainerVM.class
)
public final class MyOrderContainerVmHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class MyOrderContainerBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(MyOrderContainerVM.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(MyOrderContainerVM vm);
    }

    /**
     * Only the LazyClassKey carries meaning in this set; the value returned is always the constant
     * true.
     */
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class MyOrderContainerKeySetModule {
        @Provides
        @IntoMap
        @LazyClassKey(MyOrderContainerVM.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKeySetValue() {
            return true;
        }
    }
}
