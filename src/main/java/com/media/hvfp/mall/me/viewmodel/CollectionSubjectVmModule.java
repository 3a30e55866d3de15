/*
 * Puts CollectionSubjectVM into Hilt's view-model map for ViewModelComponent and adds its class to
 * the key set held by ActivityRetainedComponent. The key set lets a Hilt view-model factory tell
 * this class apart from view models it does not inject.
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
    topLevelClass = CollectionSubjectVM.class
)
public final class CollectionSubjectVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Creates no object itself; whatever instance Dagger injects for CollectionSubjectVM is stored
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CollectionSubjectVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollectionSubjectVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(CollectionSubjectVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
