/*
 * Turns a MallApiService and a Gson into a new SearchGoodsRepo each time get is called. The two
 * providers are captured by the constructor, which create wraps, and are dereferenced only inside
 * get, so building the factory itself touches neither dependency.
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
public final class SearchGoodsRepoFactory implements Factory<SearchGoodsRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public SearchGoodsRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchGoodsRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static SearchGoodsRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new SearchGoodsRepoFactory(appProvider, gsonProvider);
  }

  /**
   * A plain constructor call with no checks, so a null argument is passed straight through to the
   * repo.
   */
  public static SearchGoodsRepo newInstance(MallApiService app, Gson gson) {
    return new SearchGoodsRepo(app, gson);
  }
}
