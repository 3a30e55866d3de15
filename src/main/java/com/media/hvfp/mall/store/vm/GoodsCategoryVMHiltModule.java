/*
 * Hooks GoodsCategoryVM into Hilt's view model lookup: one module binds the class into the
 * ViewModelComponent map, and the other marks the same class key in the ActivityRetainedComponent
 * key set.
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
    topLevelClass = GoodsCategoryVM.class
)
public final class GoodsCategoryVMHiltModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GoodsCategoryBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GoodsCategoryVM.class)
    public abstract ViewModel bindViewModel(GoodsCategoryVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GoodsCategoryKeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(GoodsCategoryVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      // GoodsCategoryKeySetFactory calls this method directly, so its name and signature must stay
      // as they are.
      return true;
    }
  }
}
