/*
 * Supplies GoodsRepo instances: each get() takes a MallApiService and a Gson from the providers
 * and constructs a new GoodsRepo through newInstance. The factory holds only the two providers, so
 * it keeps no repo between calls and any sharing comes from the providers.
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
public final class ShopsRepoFactory implements Factory<GoodsRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public ShopsRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static ShopsRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new ShopsRepoFactory(appProvider, gsonProvider);
  }

  /**
   * Usable directly with existing instances when no providers are at hand.
   */
  public static GoodsRepo newInstance(MallApiService app, Gson gson) {
    return new GoodsRepo(app, gson);
  }
}
