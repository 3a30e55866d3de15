/*
 * Supplies a key-set Boolean in the same shape as the other providers, but sources it from
 * CommentVMModule.CommentKeySetModule.provideCommentKey. The instance get method and the static
 * accessor return the same value. One shared instance serves every request.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * Reads CommentVMModule's key-set entry. Only whether the key is present matters, not the
   * returned value.
   */
  public static boolean provideKeySetValue() {
    return CommentVMModule.CommentKeySetModule.provideCommentKey();
  }

  /**
   * Returns the shared holder instance instead of allocating, because the factory has no fields.
   */
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
