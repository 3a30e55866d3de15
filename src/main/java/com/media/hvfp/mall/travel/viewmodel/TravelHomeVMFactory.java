/*
 * Same shape as the details factory but for TravelHomeVM: on every get(), the TravelHomeRepo
 * Provider captured at construction is asked for a repo, and that repo is handed to
 * newTravelHomeVM.
 */
package com.media.hvfp.mall.travel.viewmodel;

import com.media.hvfp.mall.travel.repo.TravelHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelHomeVMFactory implements Factory<TravelHomeVM> {
  public final Provider<TravelHomeRepo> repoProvider;

  public TravelHomeVMFactory(Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TravelHomeVM get() {
    return newTravelHomeVM(repoProvider.get());
  }

  public static TravelHomeVMFactory create(Provider<TravelHomeRepo> repoProvider) {
    return new TravelHomeVMFactory(repoProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already own a TravelHomeRepo.
   */
  public static TravelHomeVM newTravelHomeVM(TravelHomeRepo repo) {
    return new TravelHomeVM(repo);
  }
}
