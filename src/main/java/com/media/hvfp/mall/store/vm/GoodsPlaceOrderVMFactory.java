/*
 * Creates GoodsPlaceOrderVM by resolving a StoreRepo and a Gson from stored providers inside get
 * and passing them to newInstance. StoreRepo here is the same type StoreRepoFactory builds, create
 * supplies the factory to the generated component, and newInstance is the direct constructor path.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsPlaceOrderVMFactory implements Factory<GoodsPlaceOrderVM> {
  public final Provider<StoreRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsPlaceOrderVMFactory(Provider<StoreRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsPlaceOrderVM get() {
    // The binding is unscoped, so each call yields a separate view model.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsPlaceOrderVMFactory create(Provider<StoreRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GoodsPlaceOrderVMFactory(repoProvider, gsonProvider);
  }

  public static GoodsPlaceOrderVM newInstance(StoreRepo repo, Gson gson) {
    return new GoodsPlaceOrderVM(repo, gson);
  }
}
