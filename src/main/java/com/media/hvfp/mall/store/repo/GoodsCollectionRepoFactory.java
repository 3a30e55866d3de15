/*
 * Supplies GoodsCollectionRepo objects to Dagger: get pulls a MallApiService and a Gson from the
 * two stored providers and passes them to newInstance, which calls the repo constructor. The
 * factory itself is built through create, and newInstance lets code that already holds both
 * objects construct the repo directly.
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
public final class GoodsCollectionRepoFactory implements Factory<GoodsCollectionRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsCollectionRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsCollectionRepo get() {
    // Nothing is cached here, so every call yields a fresh repo.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static GoodsCollectionRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsCollectionRepoFactory(appProvider, gsonProvider);
  }

  public static GoodsCollectionRepo newInstance(MallApiService app, Gson gson) {
    return new GoodsCollectionRepo(app, gson);
  }
}
