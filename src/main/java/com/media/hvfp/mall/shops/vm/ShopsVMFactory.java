/*
 * Builds a ShopsVM from a GoodsRepo and a Gson. get() pulls both from the providers on every call
 * and hands them to newInstance, so each call yields a fresh view model while any sharing of the
 * repo or Gson depends on the providers. create only wraps the providers and calls neither.
 */
package com.media.hvfp.mall.shops.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.shops.repo.GoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShopsVMFactory implements Factory<ShopsVM> {
  public final Provider<GoodsRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public ShopsVMFactory(Provider<GoodsRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShopsVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static ShopsVMFactory create(Provider<GoodsRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new ShopsVMFactory(repoProvider, gsonProvider);
  }

  public static ShopsVM newInstance(GoodsRepo repo, Gson gson) {
    return new ShopsVM(repo, gson);
  }
}
