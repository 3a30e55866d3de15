/*
 * Registers MyFansAttentionVM with Hilt. The view-model map entry in ViewModelComponent supplies
 * the instance, while the key-set entry in ActivityRetainedComponent records that the class is
 * created through that map. Both entries use the same class key and must stay in step if the class
 * is renamed or removed.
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
    topLevelClass = MyFansAttentionVM.class
)
public final class MyFansAttentionVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MyFansAttentionVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyFansAttentionVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyFansAttentionVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
