/*
 * Creates OtherPersonVM for Dagger. get draws an OtherPersonRepo from the stored provider on every
 * call and passes it to the constructor, while newInstance builds the view model from a repository
 * given directly.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.OtherPersonRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherPersonVMFactory implements Factory<OtherPersonVM> {
  /**
   * Kept as a provider, not a repository, so the repository is resolved only when get runs.
   */
  public final javax.inject.Provider<OtherPersonRepo> repoProvider;

  public OtherPersonVMFactory(javax.inject.Provider<OtherPersonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OtherPersonVM get() {
    return newInstance(repoProvider.get());
  }

  public static OtherPersonVMFactory create(javax.inject.Provider<OtherPersonRepo> repoProvider) {
    return new OtherPersonVMFactory(repoProvider);
  }

  public static OtherPersonVM newInstance(OtherPersonRepo repo) {
    return new OtherPersonVM(repo);
  }
}
