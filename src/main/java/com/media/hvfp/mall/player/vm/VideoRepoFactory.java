/*
 * Builds VideoRepo instances from a MallApiService and a Gson. get() fetches both from their
 * providers on every call, so each call yields a new VideoRepo whether or not the providers reuse
 * their own objects. create() only stores the providers, and newInstance is the bare constructor
 * call for callers that already hold both dependencies.
 */
package com.media.hvfp.mall.player.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRepoFactory implements Factory<VideoRepo> {
  /**
   * Provides the MallApiService that becomes VideoRepo's first constructor argument.
   */
  public final javax.inject.Provider<com.media.hvfp.mall.app.MallApiService> appContextProvider;

  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public VideoRepoFactory(
      javax.inject.Provider<com.media.hvfp.mall.app.MallApiService> appContextProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VideoRepo get() {
    // A new VideoRepo is built on each call; any sharing has to come from the scope set where this
    // factory is used.
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  public static VideoRepoFactory create(
      javax.inject.Provider<com.media.hvfp.mall.app.MallApiService> appContextProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new VideoRepoFactory(appContextProvider, gsonProvider);
  }

  public static VideoRepo newInstance(com.media.hvfp.mall.app.MallApiService appContext,
      com.google.gson.Gson gson) {
    return new VideoRepo(appContext, gson);
  }
}
