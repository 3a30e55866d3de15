/*
 * Produces GoodsCategoryVM objects from a GoodsCategoryRepo provider and a Gson provider. get()
 * resolves both providers on every call and passes them to newInstance(), so each call yields a
 * new view model, while create() is only a static wrapper around the constructor.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.GoodsCategoryRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsCategoryVMFactory implements Factory<GoodsCategoryVM> {
  public final Provider<GoodsCategoryRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsCategoryVMFactory(Provider<GoodsCategoryRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsCategoryVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsCategoryVMFactory create(
      Provider<GoodsCategoryRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsCategoryVMFactory(repoProvider, gsonProvider);
  }

  /**
   * Static entry that bypasses the providers; callers must supply both values themselves.
   */
  public static GoodsCategoryVM newInstance(GoodsCategoryRepo repo, Gson gson) {
    return new GoodsCategoryVM(repo, gson);
  }
}
