/*
 * Constructs OrderDetailsRepo on demand: the generated component creates this factory through
 * create, then each get asks the MallApiService and Gson providers for their current objects and
 * forwards them to newInstance.
 */
package com.media.hvfp.mall.store.repo;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope value is recorded, so the component treats this binding as unscoped and calls get anew
 * for every injection point.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsRepoFactory implements Factory<OrderDetailsRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public OrderDetailsRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderDetailsRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static OrderDetailsRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new OrderDetailsRepoFactory(appProvider, gsonProvider);
  }

  public static OrderDetailsRepo newInstance(MallApiService app, Gson gson) {
    return new OrderDetailsRepo(app, gson);
  }
}
