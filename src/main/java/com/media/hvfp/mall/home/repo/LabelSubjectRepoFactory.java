/*
 * Provides a Dagger factory for LabelSubjectRepo that takes the same pair of dependencies as the
 * other repo factories: a MallApiService and a Gson. create() stores both providers. get()
 * resolves them and hands them to newInstance(), which simply calls the constructor and can be
 * used directly by code that already holds the two values.
 */
package com.media.hvfp.mall.home.repo;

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
public final class LabelSubjectRepoFactory implements Factory<LabelSubjectRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public LabelSubjectRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LabelSubjectRepo get() {
    // Both providers are read on every call, the service first and then Gson.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  /**
   * Builds a fresh LabelSubjectRepo every time, with no caching.
   */
  public static LabelSubjectRepo newInstance(MallApiService app, Gson gson) {
    return new LabelSubjectRepo(app, gson);
  }

  public static LabelSubjectRepoFactory create(
      Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new LabelSubjectRepoFactory(appProvider, gsonProvider);
  }
}
