/*
 * Registers CommentFinishVM with Hilt in two halves: the binds module puts it into the qualified
 * ViewModel map of the ViewModel component, and the key-set module marks the same class key as
 * present in the activity-retained component.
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
    topLevelClass = CommentFinishVM.class
)
public final class CommentFinishVMModules {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CommentFinishBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CommentFinishVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindCommentFinishVM(CommentFinishVM vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CommentFinishKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(CommentFinishVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideCommentFinishKey() {
      // Only the presence of this entry matters to the key set, so the value is always true.
      return true;
    }
  }
}
