/*
 * Builds FansVM for Dagger. get asks the stored MeRepo provider for a repository on every call and
 * passes it to the constructor, so each call yields a new view model.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FansVMFactory implements Factory<FansVM> {
  public final javax.inject.Provider<MeRepo> repoProvider;

  public FansVMFactory(javax.inject.Provider<MeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FansVM get() {
    return newInstance(repoProvider.get());
  }

  public static FansVMFactory create(javax.inject.Provider<MeRepo> repoProvider) {
    return new FansVMFactory(repoProvider);
  }

  /**
   * Constructs FansVM straight from a given repository, without going through a provider.
   */
  public static FansVM newInstance(MeRepo repo) {
    return new FansVM(repo);
  }
}
