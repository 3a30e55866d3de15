/*
 * Builds LabelGoodsVM for Dagger from a single LabelGoodsRepo provider, with no Gson dependency.
 * get() resolves the repo on each call and passes it to newInstance(), which calls the
 * one-argument constructor.
 */
package com.media.hvfp.mall.store.vm;

import com.media.hvfp.mall.store.repo.LabelGoodsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LabelGoodsVMFactory implements Factory<LabelGoodsVM> {
  public final Provider<LabelGoodsRepo> repoProvider;

  public LabelGoodsVMFactory(Provider<LabelGoodsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LabelGoodsVM get() {
    return newInstance(repoProvider.get());
  }

  public static LabelGoodsVMFactory create(Provider<LabelGoodsRepo> repoProvider) {
    return new LabelGoodsVMFactory(repoProvider);
  }

  public static LabelGoodsVM newInstance(LabelGoodsRepo repo) {
    return new LabelGoodsVM(repo);
  }
}
