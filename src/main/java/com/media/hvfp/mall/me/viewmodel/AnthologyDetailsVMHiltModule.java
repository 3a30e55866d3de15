/*
 * Registers AnthologyDetailsVM in Hilt's view-model maps under one class key. KeySetModule marks
 * the class as injectable in the activity-retained scope, and BindingModule maps the same key to
 * the instance built in the view-model scope.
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
    topLevelClass = AnthologyDetailsVM.class
)
public final class AnthologyDetailsVMHiltModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(AnthologyDetailsVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetFlag() {
      // The value is only a presence marker; the key set is checked for the class key, not for
      // this boolean.
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(AnthologyDetailsVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnthologyDetailsVM vm);
  }
}
