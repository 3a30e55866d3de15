/*
 * Builds OtherPersonGoodsVM instances for Dagger. get() pulls an OtherPersonGoodsRepo from the
 * held provider and hands it to newInstance, which calls the constructor. create builds the
 * factory around a provider.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.OtherPersonGoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OtherPersonGoodsVMFactory implements
    Factory<OtherPersonGoodsVM> {
  /**
   * Kept as a provider, not a repo, so nothing is fetched until get() is called.
   */
  public final Provider<OtherPersonGoodsRepo> repoProvider;

  public OtherPersonGoodsVMFactory(Provider<OtherPersonGoodsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OtherPersonGoodsVM get() {
    return newInstance(repoProvider.get());
  }

  public static OtherPersonGoodsVMFactory create(Provider<OtherPersonGoodsRepo> repoProvider) {
    return new OtherPersonGoodsVMFactory(repoProvider);
  }

  public static OtherPersonGoodsVM newInstance(OtherPersonGoodsRepo repo) {
    return new OtherPersonGoodsVM(repo);
  }
}
