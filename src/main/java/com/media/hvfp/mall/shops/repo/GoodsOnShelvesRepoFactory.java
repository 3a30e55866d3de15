/*
 * Builds a GoodsOnShelvesRepo from a MallApiService and a Gson. get() pulls one value from each
 * provider on every call and passes them to newInstance, so this factory caches no repo; whether
 * repos or their inputs are shared depends on the providers handed to create.
 */
package com.media.hvfp.mall.shops.repo;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoodsOnShelvesRepoFactory implements Factory<GoodsOnShelvesRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsOnShelvesRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsOnShelvesRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static GoodsOnShelvesRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsOnShelvesRepoFactory(appProvider, gsonProvider);
  }

  /**
   * Static path that takes ready instances and skips the providers, keeping the repo constructor's
   * order of api service first, then Gson.
   */
  public static GoodsOnShelvesRepo newInstance(MallApiService app, Gson gson) {
    return new GoodsOnShelvesRepo(app, gson);
  }
}
