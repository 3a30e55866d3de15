package com.media.hvfp.mall.shops.vm;

import com.google.gson.Iu4e28L_2;
import com.media.hvfp.mall.shops.repo.GoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

/**
 * Unscoped: every get() resolves both providers again and returns a new ShopsVM built on a
 * GoodsRepo.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShopsVMFactory implements Factory<ShopsVM> {
  public final Provider<GoodsRepo> repoProvider;

  public final Provider<Iu4e28L_2> gsonProvider;

  public ShopsVMFactory(Provider<GoodsRepo> repoProvider,
      Provider<Iu4e28L_2> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShopsVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  /**
   * Only keeps the providers. The GoodsRepo is not requested until get().
   */
  public static ShopsVMFactory create(Provider<GoodsRepo> repoProvider,
      Provider<Iu4e28L_2> gsonProvider) {
    return new ShopsVMFactory(repoProvider, gsonProvider);
  }

  public static ShopsVM newInstance(GoodsRepo repo, Iu4e28L_2 gson) {
    return new ShopsVM(repo, gson);
  }
}
