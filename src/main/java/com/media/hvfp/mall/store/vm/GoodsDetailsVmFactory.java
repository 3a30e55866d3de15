/*
 * Builds GoodsDetailsVM objects from a StoreRepo and a Gson. Each get() fetches both from their
 * providers, store repo first, and hands them to newInstance, which calls the constructor in that
 * argument order. create() only wraps the two providers.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsDetailsVmFactory implements Factory<GoodsDetailsVM> {
  public final javax.inject.Provider<StoreRepo> storeRepoProvider;

  public final javax.inject.Provider<Gson> gsonProvider;

  public GoodsDetailsVmFactory(javax.inject.Provider<StoreRepo> storeRepoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.storeRepoProvider = storeRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsDetailsVM get() {
    return newInstance(storeRepoProvider.get(), gsonProvider.get());
  }

  public static GoodsDetailsVmFactory create(javax.inject.Provider<StoreRepo> storeRepoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new GoodsDetailsVmFactory(storeRepoProvider, gsonProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies, bypassing the
   * providers.
   */
  public static GoodsDetailsVM newInstance(StoreRepo storeRepo, Gson gson) {
    return new GoodsDetailsVM(storeRepo, gson);
  }
}
