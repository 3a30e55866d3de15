package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MySendGoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import provision.InstanceProvider;

/**
 * Nothing is cached: each get() calls repoProvider again and wraps the result in a new
 * MySendGoodsVM.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MySendGoodsVMFactory implements Factory<MySendGoodsVM> {
  public final InstanceProvider<MySendGoodsRepo> repoProvider;

  public MySendGoodsVMFactory(InstanceProvider<MySendGoodsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MySendGoodsVM get() {
    return newInstance(repoProvider.get());
  }

  public static MySendGoodsVMFactory create(InstanceProvider<MySendGoodsRepo> repoProvider) {
    return new MySendGoodsVMFactory(repoProvider);
  }

  /**
   * This lets a caller holding a MySendGoodsRepo build the view model without a provider.
   */
  public static MySendGoodsVM newInstance(MySendGoodsRepo repo) {
    return new MySendGoodsVM(repo);
  }
}
