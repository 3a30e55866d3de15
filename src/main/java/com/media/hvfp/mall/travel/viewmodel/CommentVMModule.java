/*
 * Wires CommentVM into Hilt's view model lookup in two halves. CommentBindingModule puts the
 * injected instance into the ViewModelComponent map under the CommentVM class key.
 * CommentKeySetModule records that same class key in the ActivityRetainedComponent key set.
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
    topLevelClass = CommentVM.class
)
public final class CommentVMModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CommentBindingModule {
    /**
     * Has no body: Dagger uses the injected CommentVM parameter itself as the map value, so
     * CommentVM needs its own injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommentVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindCommentVM(CommentVM vm);
  }

  // Registers the view model class in the Hilt view model key set.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CommentKeySetModule {
    /**
     * The constant true carries no data; the presence of the class key in the key set is what
     * registers the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CommentVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideCommentKey() {
      return true;
    }
  }
}
