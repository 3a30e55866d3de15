/*
 * Gives Dagger a way to make StoreRepo: get resolves the MallApiService and Gson providers and
 * passes both to newInstance, which calls the StoreRepo constructor.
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
public final class StoreRepoFactory implements Factory<StoreRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public StoreRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoreRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  /**
   * Used by the generated component, and the returned factory keeps these providers for its whole
   * life.
   */
  public static StoreRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new StoreRepoFactory(appProvider, gsonProvider);
  }

  /**
   * StoreRepo also feeds GoodsPlaceOrderVM and PickupPointVM through their own factories.
   */
  public static StoreRepo newInstance(MallApiService app, Gson gson) {
    return new StoreRepo(app, gson);
  }
}
