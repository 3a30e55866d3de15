/*
 * Registers SearchRuralTourismVM with Hilt in two parts: the binds module adds it to the qualified
 * ViewModel map in the ViewModel component, and the key-set module adds a true entry under the
 * same class key in the activity-retained component.
 */
package com.media.hvfp.mall.travel.viewmodel;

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
    topLevelClass = SearchRuralTourismVM.class
)
public final class SearchRuralTourismModules {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SearchRuralTourismBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchRuralTourismVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindSearchRuralTourismVM(SearchRuralTourismVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SearchRuralTourismKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchRuralTourismVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideSearchRuralTourismKey() {
      return true;
    }
  }
}
