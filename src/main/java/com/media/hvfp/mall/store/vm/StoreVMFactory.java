/*
 * Supplies StoreVM instances from a StoreRepo provider: create() or the constructor keeps the
 * provider, get() resolves it each time, and newInstance() wraps the one-argument constructor for
 * callers that already hold a repo.
 */
package com.media.hvfp.mall.store.vm;

import com.media.hvfp.mall.store.repo.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreVMFactory implements Factory<StoreVM> {
  public final Provider<StoreRepo> repoProvider;

  public StoreVMFactory(Provider<StoreRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StoreVM get() {
    // A new StoreVM is built on every call.
    return newInstance(repoProvider.get());
  }

  public static StoreVMFactory create(Provider<StoreRepo> repoProvider) {
    return new StoreVMFactory(repoProvider);
  }

  public static StoreVM newInstance(StoreRepo repo) {
    return new StoreVM(repo);
  }
}
