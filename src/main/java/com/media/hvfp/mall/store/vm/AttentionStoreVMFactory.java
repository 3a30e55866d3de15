/*
 * Creates an AttentionStoreVM from a single AttentionStoreRepo, resolved from the stored provider
 * each time get runs. create builds the factory for the generated component, and newInstance is
 * the bare constructor call, usable when a repo is already available.
 */
package com.media.hvfp.mall.store.vm;

import com.media.hvfp.mall.store.repo.AttentionStoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttentionStoreVMFactory implements Factory<AttentionStoreVM> {
  public final Provider<AttentionStoreRepo> repoProvider;

  public AttentionStoreVMFactory(Provider<AttentionStoreRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AttentionStoreVM get() {
    // Each call produces a fresh view model.
    return newInstance(repoProvider.get());
  }

  public static AttentionStoreVMFactory create(Provider<AttentionStoreRepo> repoProvider) {
    return new AttentionStoreVMFactory(repoProvider);
  }

  public static AttentionStoreVM newInstance(AttentionStoreRepo repo) {
    return new AttentionStoreVM(repo);
  }
}
