/*
 * Dagger factory that builds GoodsReviewVM from a GoodsReviewRepo and a Gson. It stores one
 * provider for each dependency, and each get() pulls a value from both providers and passes them
 * to the constructor.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.GoodsReviewRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsReviewVM_Factory implements Factory<GoodsReviewVM> {
  /**
   * Kept as a provider rather than a value, so the repository is looked up on each get() and not
   * when the factory is built.
   */
  public final Provider<GoodsReviewRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsReviewVM_Factory(Provider<GoodsReviewRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsReviewVM get() {
    // Each call asks both providers again, so whether the repo and Gson are shared or fresh
    // depends on their own bindings.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsReviewVM_Factory create(Provider<GoodsReviewRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsReviewVM_Factory(repoProvider, gsonProvider);
  }

  /**
   * Static path that needs no factory instance; it passes the given arguments to the constructor
   * as they are.
   */
  public static GoodsReviewVM newInstance(GoodsReviewRepo repo, Gson gson) {
    return new GoodsReviewVM(repo, gson);
  }
}
