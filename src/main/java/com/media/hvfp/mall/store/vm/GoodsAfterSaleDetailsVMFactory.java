/*
 * Builds GoodsAfterSaleDetailsVM objects for Dagger from a repo provider and a Gson provider.
 * create() wraps the providers, get() resolves them, and newInstance() is the one place the
 * constructor is called, so code that already holds both dependencies can skip the providers.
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
public final class GoodsAfterSaleDetailsVMFactory implements Factory<GoodsAfterSaleDetailsVM> {
  public final Provider<GoodsAfterSaleRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsAfterSaleDetailsVMFactory(
      Provider<GoodsAfterSaleRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsAfterSaleDetailsVM get() {
    // Both providers are asked again on every call and a new view model is constructed each time,
    // so the factory itself caches nothing.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsAfterSaleDetailsVMFactory create(
      Provider<GoodsAfterSaleRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsAfterSaleDetailsVMFactory(repoProvider, gsonProvider);
  }

  public static GoodsAfterSaleDetailsVM newInstance(GoodsAfterSaleRepo repo, Gson gson) {
    return new GoodsAfterSaleDetailsVM(repo, gson);
  }
}
