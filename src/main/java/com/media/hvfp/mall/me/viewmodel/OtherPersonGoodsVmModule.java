/*
 * Makes OtherPersonGoodsVM available to Hilt's view-model factory by adding two entries under its
 * class key: a ViewModel binding in ViewModelComponent and a key-set flag in
 * ActivityRetainedComponent. Removing either entry stops Hilt from creating the class through this
 * binding.
 */
package com.media.hvfp.mall.me.viewmodel;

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
    topLevelClass = OtherPersonGoodsVM.class
)
public final class OtherPersonGoodsVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OtherPersonGoodsVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtherPersonGoodsVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(OtherPersonGoodsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
