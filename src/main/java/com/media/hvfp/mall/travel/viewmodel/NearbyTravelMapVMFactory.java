/*
 * Builds NearbyTravelMapVM objects from a single NearbyTravelMapRepo provider; create stores the
 * provider, and each get resolves it and constructs a new view model through the static helper.
 */
package com.media.hvfp.mall.travel.viewmodel;

import com.media.hvfp.mall.travel.repo.NearbyTravelMapRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NearbyTravelMapVMFactory implements Factory<NearbyTravelMapVM> {
  public final javax.inject.Provider<NearbyTravelMapRepo> repoProvider;

  public NearbyTravelMapVMFactory(
      javax.inject.Provider<NearbyTravelMapRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NearbyTravelMapVM get() {
    return newNearbyTravelMapVM(repoProvider.get());
  }

  /**
   * Callers that already hold a NearbyTravelMapRepo can build the view model here without a
   * provider.
   */
  public static NearbyTravelMapVM newNearbyTravelMapVM(NearbyTravelMapRepo repo) {
    return new NearbyTravelMapVM(repo);
  }

  public static NearbyTravelMapVMFactory create(
      javax.inject.Provider<NearbyTravelMapRepo> repoProvider) {
    return new NearbyTravelMapVMFactory(repoProvider);
  }
}
