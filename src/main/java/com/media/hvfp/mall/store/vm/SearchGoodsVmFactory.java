/*
 * Creates SearchGoodsVM objects from a SearchGoodsRepo and a Gson. get() draws one of each from
 * the stored providers and passes them to newInstance, which calls the constructor. create() just
 * builds a factory around the two providers, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.SearchGoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchGoodsVmFactory implements Factory<SearchGoodsVM> {
  public final javax.inject.Provider<SearchGoodsRepo> searchGoodsRepoProvider;

  public final javax.inject.Provider<Gson> gsonProvider;

  public SearchGoodsVmFactory(javax.inject.Provider<SearchGoodsRepo> searchGoodsRepoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.searchGoodsRepoProvider = searchGoodsRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchGoodsVM get() {
    // Both providers are asked anew on each call, so any sharing of the repo or Gson comes from
    // their scopes.
    return newInstance(searchGoodsRepoProvider.get(), gsonProvider.get());
  }

  public static SearchGoodsVmFactory create(
      javax.inject.Provider<SearchGoodsRepo> searchGoodsRepoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new SearchGoodsVmFactory(searchGoodsRepoProvider, gsonProvider);
  }

  public static SearchGoodsVM newInstance(SearchGoodsRepo searchGoodsRepo, Gson gson) {
    return new SearchGoodsVM(searchGoodsRepo, gson);
  }
}
