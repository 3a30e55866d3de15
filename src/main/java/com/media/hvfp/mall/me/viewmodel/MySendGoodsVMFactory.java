/*
 * Builds MySendGoodsVM instances for Dagger. get() takes a MySendGoodsRepo from the held provider
 * and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MySendGoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MySendGoodsVMFactory implements Factory<MySendGoodsVM> {
  public final Provider<MySendGoodsRepo> repoProvider;

  public MySendGoodsVMFactory(Provider<MySendGoodsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MySendGoodsVM get() {
    // Each call yields a new view model.
    return newInstance(repoProvider.get());
  }

  public static MySendGoodsVMFactory create(Provider<MySendGoodsRepo> repoProvider) {
    return new MySendGoodsVMFactory(repoProvider);
  }

  /**
   * Usable without Dagger when a MySendGoodsRepo is already at hand.
   */
  public static MySendGoodsVM newInstance(MySendGoodsRepo repo) {
    return new MySendGoodsVM(repo);
  }
}
