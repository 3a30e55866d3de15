/*
 * Registers LabelSubjectVM with Hilt's view-model maps through two nested modules. The first,
 * installed in the activity-retained component, adds a constant true entry keyed by the class to
 * the key set. The second, installed in the view-model component, binds the instance into the
 * view-model map under the same class key.
 */
package com.media.hvfp.mall.home.vm;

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
    topLevelClass = LabelSubjectVM.class
)
public final class LabelSubjectVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetProvidesModule {
    @Provides
    @IntoMap
    @LazyClassKey(LabelSubjectVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue(
        ) {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LabelSubjectVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LabelSubjectVM vm);
  }
}
