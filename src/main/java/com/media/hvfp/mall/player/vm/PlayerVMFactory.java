/*
 * Builds PlayerVM instances for the dependency graph. get() pulls a VideoRepo and a Gson from the
 * two stored providers on every call and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached here, so whether calls share a repo or Gson depends only on how
 * those providers are scoped.
 */
package com.media.hvfp.mall.player.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerVMFactory implements Factory<PlayerVM> {
  public final javax.inject.Provider<VideoRepo> repoProvider;

  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public PlayerVMFactory(javax.inject.Provider<VideoRepo> repoProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlayerVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static PlayerVMFactory create(javax.inject.Provider<VideoRepo> repoProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new PlayerVMFactory(repoProvider, gsonProvider);
  }

  public static PlayerVM newInstance(VideoRepo repo, com.google.gson.Gson gson) {
    return new PlayerVM(repo, gson);
  }
}
