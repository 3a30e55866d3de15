/*
 * Supplies the Boolean marking CommentFinishVM in Hilt's ViewModel key set, read from
 * CommentFinishKeySetModule, and hands out one shared factory through a nested holder.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
@DaggerGenerated
public final class CommentFinishVMKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideCommentFinishKey();
  }

  public static boolean provideCommentFinishKey() {
    return CommentFinishVMModules.CommentFinishKeySetModule.provideCommentFinishKey();
  }

  public static CommentFinishVMKeySetFactory getKeySetFactory() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, on the first getKeySetFactory call; the
     * JVM's class initialization makes that happen once.
     */
    public static final CommentFinishVMKeySetFactory INSTANCE = new CommentFinishVMKeySetFactory();

    public static CommentFinishVMKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
