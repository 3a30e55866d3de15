/*
 * Builds TravelOrdersVM from a TravelHomeRepo provider. create stores the provider. get resolves a
 * repo from it on each call and hands it to newInstance, which runs the constructor. newInstance
 * also accepts a repo supplied directly.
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
public final class TravelOrdersVmFactory implements Factory<TravelOrdersVM> {
  /**
   * Read on every get call rather than once in the constructor.
   */
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public TravelOrdersVmFactory(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TravelOrdersVM get() {
    // Produces a new view model each call; the provider's scope decides whether the repo is
    // shared.
    return newInstance(repoProvider.get());
  }

  public static TravelOrdersVM newInstance(TravelHomeRepo repo) {
    return new TravelOrdersVM(repo);
  }

  /**
   * Allocates a new factory per call because the factory holds its own provider.
   */
  public static TravelOrdersVmFactory create(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    return new TravelOrdersVmFactory(repoProvider);
  }
}
