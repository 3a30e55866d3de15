/*
 * Hooks MySubjectVM into Hilt's view-model lookup. BindsModule exposes the injected MySubjectVM as
 * a ViewModel under its class key inside each ViewModelComponent. KeySetModule adds the same key
 * to the set in ActivityRetainedComponent that marks the classes Hilt should build.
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
    topLevelClass = MySubjectVM.class
)
public final class MySubjectVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MySubjectVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MySubjectVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MySubjectVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
