/*
 * Builds TravelGroupBuyingFgVM for injection from a TravelHomeRepo provider. create stores the
 * provider. get resolves a repo from it on every call and hands it to newInstance, which runs the
 * constructor. newInstance can also be called directly with a repo.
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
public final class TravelGroupBuyingFgVmFactory implements Factory<TravelGroupBuyingFgVM> {
  /**
   * Queried on each get call, so the view model receives whatever the provider returns at that
   * moment.
   */
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public TravelGroupBuyingFgVmFactory(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TravelGroupBuyingFgVM get() {
    // Every call constructs a new view model; repo sharing follows the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static TravelGroupBuyingFgVM newInstance(TravelHomeRepo repo) {
    return new TravelGroupBuyingFgVM(repo);
  }

  /**
   * Returns a new factory each time instead of a shared one, because the factory carries state.
   */
  public static TravelGroupBuyingFgVmFactory create(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    return new TravelGroupBuyingFgVmFactory(repoProvider);
  }
}
