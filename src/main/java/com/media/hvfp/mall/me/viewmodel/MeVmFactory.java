/*
 * Builds MeVM for Dagger: get pulls a MeRepo from the stored provider and passes it to the
 * constructor, so each call creates a new MeVM. Whether the repository is shared depends on how
 * meRepoProvider is scoped.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeVmFactory implements Factory<MeVM> {
  public final Provider<MeRepo> meRepoProvider;

  public MeVmFactory(Provider<MeRepo> meRepoProvider) {
    this.meRepoProvider = meRepoProvider;
  }

  @Override
  public MeVM get() {
    return newInstance(meRepoProvider.get());
  }

  /**
   * Lets callers that already hold a MeRepo build a MeVM without a provider.
   */
  public static MeVM newInstance(MeRepo meRepo) {
    return new MeVM(meRepo);
  }

  public static MeVmFactory create(Provider<MeRepo> meRepoProvider) {
    return new MeVmFactory(meRepoProvider);
  }
}
