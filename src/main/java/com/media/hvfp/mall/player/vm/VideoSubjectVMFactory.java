/*
 * Builds VideoSubjectVM from a single VideoRepo. get() asks repoProvider for a repo on every call
 * and passes it to newInstance, which calls the constructor. Unlike PlayerVM, no Gson is needed.
 */
package com.media.hvfp.mall.player.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoSubjectVMFactory implements Factory<VideoSubjectVM> {
  public final javax.inject.Provider<VideoRepo> repoProvider;

  public VideoSubjectVMFactory(javax.inject.Provider<VideoRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VideoSubjectVM get() {
    return newInstance(repoProvider.get());
  }

  public static VideoSubjectVMFactory create(javax.inject.Provider<VideoRepo> repoProvider) {
    return new VideoSubjectVMFactory(repoProvider);
  }

  public static VideoSubjectVM newInstance(VideoRepo repo) {
    return new VideoSubjectVM(repo);
  }
}
