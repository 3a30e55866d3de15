/*
 * Connects GroupBuyingGoodsDetailsVM to Hilt: the binding module and the key set module each add
 * an entry under the same class key, in different components.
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
    topLevelClass = GroupBuyingGoodsDetailsVM.class
)
public final class GroupBuyingGoodsDetailsVMHiltModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GroupBuyingBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GroupBuyingGoodsDetailsVM.class)
    public abstract ViewModel bindViewModel(GroupBuyingGoodsDetailsVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GroupBuyingKeySetModule {

    @Provides
    @IntoMap
    @LazyClassKey(GroupBuyingGoodsDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      // Always true, so only the presence of the key carries meaning.
      return true;
    }
  }
}
