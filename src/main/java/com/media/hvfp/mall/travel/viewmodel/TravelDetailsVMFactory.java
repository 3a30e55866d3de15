/*
 * Creates TravelDetailsVM from a single TravelHomeRepo obtained from the stored Provider at each
 * get(). create() wraps the provider in a new factory, and newTravelDetailsVM builds the view
 * model when the repo is already in hand.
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
public final class TravelDetailsVMFactory implements Factory<TravelDetailsVM> {
  public final Provider<TravelHomeRepo> repoProvider;

  public TravelDetailsVMFactory(Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TravelDetailsVM get() {
    // Returns a fresh view model per call. The repo is fetched from the provider each time, so
    // whether it is shared follows the provider's scope.
    return newTravelDetailsVM(repoProvider.get());
  }

  public static TravelDetailsVMFactory create(Provider<TravelHomeRepo> repoProvider) {
    return new TravelDetailsVMFactory(repoProvider);
  }

  public static TravelDetailsVM newTravelDetailsVM(TravelHomeRepo repo) {
    return new TravelDetailsVM(repo);
  }
}
