/*
 * Builds GoodsCollectionVM objects on demand. get() takes a GoodsCollectionRepo from the stored
 * provider and passes it to newInstance, which calls the constructor. create() wraps a provider in
 * a new factory.
 */
package com.media.hvfp.mall.store.vm;

import com.media.hvfp.mall.store.repo.GoodsCollectionRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsCollectionVmFactory implements Factory<GoodsCollectionVM> {
  public final javax.inject.Provider<GoodsCollectionRepo> goodsCollectionRepoProvider;

  public GoodsCollectionVmFactory(javax.inject.Provider<GoodsCollectionRepo> goodsCollectionRepoProvider) {
    this.goodsCollectionRepoProvider = goodsCollectionRepoProvider;
  }

  @Override
  public GoodsCollectionVM get() {
    // The provider is queried on each call, so whether two view models share a repo depends on
    // that provider's scope.
    return newInstance(goodsCollectionRepoProvider.get());
  }

  public static GoodsCollectionVmFactory create(
      javax.inject.Provider<GoodsCollectionRepo> goodsCollectionRepoProvider) {
    return new GoodsCollectionVmFactory(goodsCollectionRepoProvider);
  }

  public static GoodsCollectionVM newInstance(GoodsCollectionRepo goodsCollectionRepo) {
    return new GoodsCollectionVM(goodsCollectionRepo);
  }
}
