/*
 * Dagger factory that builds a SearchRepo from a MallApiService and a Gson, each pulled from its
 * provider at build time.
 */
package com.media.hvfp.mall.search.repo;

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
public final class SearchRepoFactory implements Factory<SearchRepo> {
  public final Provider<MallApiService> appApiProvider;

  public final Provider<Gson> gsonProvider;

  public SearchRepoFactory(Provider<MallApiService> appApiProvider,
      Provider<Gson> gsonProvider) {
    this.appApiProvider = appApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchRepo get() {
    // Queries both providers on every call and builds a new SearchRepo each time; any reuse
    // depends on what the providers return.
    return newInstance(appApiProvider.get(), gsonProvider.get());
  }

  public static SearchRepoFactory create(Provider<MallApiService> appApiProvider,
      Provider<Gson> gsonProvider) {
    // Only wraps the two providers; no dependency is resolved until get is called.
    return new SearchRepoFactory(appApiProvider, gsonProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies.
   */
  public static SearchRepo newInstance(MallApiService appApi, Gson gson) {
    return new SearchRepo(appApi, gson);
  }
}
