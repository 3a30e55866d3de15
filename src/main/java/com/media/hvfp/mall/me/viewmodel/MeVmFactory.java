package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeVmFactory implements Factory<MeVM> {
  public final Injection.InstanceProvider<MeRepo> meRepoProvider;

  public MeVmFactory(Injection.InstanceProvider<MeRepo> meRepoProvider) {
    this.meRepoProvider = meRepoProvider;
  }

  /**
   * Each call asks the provider for a repo and builds a new MeVM.
   */
  @Override
  public MeVM get() {
    return newInstance(meRepoProvider.get());
  }

  public static MeVM newInstance(MeRepo meRepo) {
    return new MeVM(meRepo);
  }

  /**
   * Unlike the key factories, this returns a new factory on every call.
   */
  public static MeVmFactory create(Injection.InstanceProvider<MeRepo> meRepoProvider) {
    return new MeVmFactory(meRepoProvider);
  }
}
