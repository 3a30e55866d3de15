package com.media.hvfp.mall.shops.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.shops.repo.GoodsOnShelvesRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() pulls a repo and an Gson from the providers and builds a fresh
 * GoodsOnShelvesVM. Whether the repo is shared depends on that provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoodsOnShelvesVMFactory implements Factory<GoodsOnShelvesVM> {
  public final Provider<GoodsOnShelvesRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsOnShelvesVMFactory(Provider<GoodsOnShelvesRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsOnShelvesVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsOnShelvesVMFactory create(Provider<GoodsOnShelvesRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsOnShelvesVMFactory(repoProvider, gsonProvider);
  }

  public static GoodsOnShelvesVM newInstance(GoodsOnShelvesRepo repo, Gson gson) {
    return new GoodsOnShelvesVM(repo, gson);
  }
}
