/*
 * Builds StoreHomeVM for Dagger from one StoreHomeRepo provider. The provider is kept at
 * construction and resolved inside get(), which passes the repo to the static newInstance(), so
 * both routes share one constructor call.
 */
package com.media.hvfp.mall.store.vm;

import com.media.hvfp.mall.store.repo.StoreHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreHomeVMFactory implements Factory<StoreHomeVM> {
  public final Provider<StoreHomeRepo> repoProvider;

  public StoreHomeVMFactory(Provider<StoreHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StoreHomeVM get() {
    // A fresh view model is built on each call.
    return newInstance(repoProvider.get());
  }

  public static StoreHomeVMFactory create(Provider<StoreHomeRepo> repoProvider) {
    return new StoreHomeVMFactory(repoProvider);
  }

  public static StoreHomeVM newInstance(StoreHomeRepo repo) {
    return new StoreHomeVM(repo);
  }
}
