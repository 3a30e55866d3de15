/*
 * Creates GoodsReviewRepo objects for Dagger by reading a MallApiService and a Gson from two
 * providers and passing them, in that order, to the repo constructor via newInstance.
 */
package com.media.hvfp.mall.store.repo;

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
public final class GoodsReviewRepoFactory implements Factory<GoodsReviewRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * create wraps this constructor, and both providers are stored as given and only read later,
   * inside get.
   */
  public GoodsReviewRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsReviewRepo get() {
    // The empty ScopeMetadata marks the binding unscoped, so each call builds a separate repo
    // instance.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static GoodsReviewRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsReviewRepoFactory(appProvider, gsonProvider);
  }

  public static GoodsReviewRepo newInstance(MallApiService app, Gson gson) {
    return new GoodsReviewRepo(app, gson);
  }
}
