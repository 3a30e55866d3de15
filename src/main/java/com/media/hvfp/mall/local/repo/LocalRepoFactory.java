/*
 * Supplies LocalRepo objects to Dagger. It pulls a MallApiService and a Gson from the two stored
 * providers and hands them to the LocalRepo constructor through newInstance. Nothing is cached
 * here, so each get() call builds a fresh LocalRepo. Whether the service or the Gson is shared
 * between repos depends only on how those providers are scoped.
 */
package com.media.hvfp.mall.local.repo;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalRepoFactory implements Factory<LocalRepo> {
  public final Provider<MallApiService> appDataSourceProvider;

  public final Provider<Gson> gsonProvider;

  public LocalRepoFactory(Provider<MallApiService> appDataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalRepo get() {
    // Service is requested first, then Gson, in the same order newInstance takes them.
    return newInstance(appDataSourceProvider.get(), gsonProvider.get());
  }

  public static LocalRepoFactory create(Provider<MallApiService> appDataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new LocalRepoFactory(appDataSourceProvider, gsonProvider);
  }

  public static LocalRepo newInstance(MallApiService appDataSource, Gson gson) {
    return new LocalRepo(appDataSource, gson);
  }
}
