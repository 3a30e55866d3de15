/*
 * Creates RuralTravelDetailsVM objects whose only dependency, a TravelHomeRepo, comes from the
 * stored provider; the repo is requested anew on every get.
 */
package com.media.hvfp.mall.travel.viewmodel;

import com.media.hvfp.mall.travel.repo.TravelHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RuralTravelDetailsVMFactory implements Factory<RuralTravelDetailsVM> {
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public RuralTravelDetailsVMFactory(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RuralTravelDetailsVM get() {
    return newRuralTravelDetailsVM(repoProvider.get());
  }

  public static RuralTravelDetailsVM newRuralTravelDetailsVM(TravelHomeRepo repo) {
    // Sole constructor call in this factory; get goes through it, so both paths build the view
    // model the same way.
    return new RuralTravelDetailsVM(repo);
  }

  public static RuralTravelDetailsVMFactory create(
      javax.inject.Provider<TravelHomeRepo> repoProvider) {
    return new RuralTravelDetailsVMFactory(repoProvider);
  }
}
