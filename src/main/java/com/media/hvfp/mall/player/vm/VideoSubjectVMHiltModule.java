/*
 * Registers VideoSubjectVM with Hilt's view-model lookup in two halves. The binds module, in the
 * ViewModelComponent, adds VideoSubjectVM to the map of ViewModel instances keyed by its class.
 * The key-set module, in the activity-retained component, adds an entry under the same key so the
 * class is listed as known. The two keys must match.
 */
package com.media.hvfp.mall.player.vm;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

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
    topLevelClass = VideoSubjectVM.class
)
public final class VideoSubjectVMHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class VideoSubjectVMBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(VideoSubjectVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindVideoSubjectVM(VideoSubjectVM videoSubjectVM);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class VideoSubjectVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(VideoSubjectVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideVideoSubjectVMKeySet() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
