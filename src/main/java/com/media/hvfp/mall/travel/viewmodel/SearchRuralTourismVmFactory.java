/*
 * Builds SearchRuralTourismVM for injection. create wraps a TravelHomeRepo provider. Each get call
 * pulls a repo from that provider and passes it to newInstance, which calls the constructor.
 * Callers can also use newInstance directly with a repo they already hold.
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
public final class SearchRuralTourismVmFactory implements Factory<SearchRuralTourismVM> {
  /**
   * Read on every get call rather than once in the constructor.
   */
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public SearchRuralTourismVmFactory(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchRuralTourismVM get() {
    // Yields a new view model per call; whether the repo is shared depends on the provider's own
    // scope.
    return newInstance(repoProvider.get());
  }

  public static SearchRuralTourismVM newInstance(TravelHomeRepo repo) {
    return new SearchRuralTourismVM(repo);
  }

  /**
   * Allocates a new factory on each call, because each factory carries its own provider.
   */
  public static SearchRuralTourismVmFactory create(
      javax.inject.Provider<TravelHomeRepo> repoProvider) {
    return new SearchRuralTourismVmFactory(repoProvider);
  }
}
