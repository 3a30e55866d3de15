/*
 * Creates GoodsAfterSaleVM instances from a GoodsAfterSaleRepo and a Gson, the same dependency
 * types the details factory uses. The providers are stored at construction and read only inside
 * get(), which forwards the resolved values to the static newInstance().
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.GoodsAfterSaleRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsAfterSaleVMFactory implements Factory<GoodsAfterSaleVM> {
  public final Provider<GoodsAfterSaleRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsAfterSaleVMFactory(Provider<GoodsAfterSaleRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsAfterSaleVM get() {
    // The repo is resolved and passed first, then Gson, matching newInstance(repo, gson). A fresh
    // view model results from each call.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsAfterSaleVMFactory create(
      Provider<GoodsAfterSaleRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsAfterSaleVMFactory(repoProvider, gsonProvider);
  }

  public static GoodsAfterSaleVM newInstance(GoodsAfterSaleRepo repo, Gson gson) {
    return new GoodsAfterSaleVM(repo, gson);
  }
}
