/*
 * Supplies VideoSubjectVM's key-set entry by delegating to
 * VideoSubjectVMKeySetModule.provideVideoSubjectVMKeySet. Because the provider holds no state,
 * create() returns the one shared instance from the nested holder.
 */
package com.media.hvfp.mall.player.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideoSubjectVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static boolean keySetValue() {
    return VideoSubjectVMHiltModule.VideoSubjectVMKeySetModule.provideVideoSubjectVMKeySet();
  }

  public static VideoSubjectVMKeySetProvider create() {
    return VideoSubjectVMKeySetHolder.getInstance();
  }

  public static final class VideoSubjectVMKeySetHolder {
    /**
     * Built by the JVM when the holder class is first initialized, on the first getInstance call.
     */
    public static final VideoSubjectVMKeySetProvider INSTANCE = new VideoSubjectVMKeySetProvider();

    public static VideoSubjectVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
