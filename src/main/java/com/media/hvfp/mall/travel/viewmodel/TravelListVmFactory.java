/*
 * Builds TravelListVM from a TravelHomeRepo provider. create wraps the provider. get resolves a
 * repo from it each time and passes it to newInstance, which constructs the view model.
 * newInstance also serves callers that already hold a repo.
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
public final class TravelListVmFactory implements Factory<TravelListVM> {
  /**
   * Resolved on every get call, not cached in this factory.
   */
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public TravelListVmFactory(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TravelListVM get() {
    // Each call yields a new view model; whether repos are shared depends on the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static TravelListVM newInstance(TravelHomeRepo repo) {
    return new TravelListVM(repo);
  }

  /**
   * Returns a new factory per call, since each one holds its own provider.
   */
  public static TravelListVmFactory create(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    return new TravelListVmFactory(repoProvider);
  }
}
