/*
 * Registers MerchantsSettleVM with Hilt's view-model lookup. KeySetModule adds its class key to
 * the key set in the activity-retained scope, and BindingModule maps the same key to the
 * view-model instance in the view-model scope.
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

/**
 * Names MerchantsSettleVM as the class both nested modules belong to.
 */
@OriginatingElement(
    topLevelClass = MerchantsSettleVM.class
)
public final class MerchantsSettleVMHiltModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MerchantsSettleVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      // Only the key's presence matters; a constant true is enough to mark the class.
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(MerchantsSettleVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchantsSettleVM vm);
  }
}
