/*
 * Builds SecondaryAggregationVM objects from one TravelHomeRepo provider; create stores the
 * provider, and it is read only when get runs.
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
public final class SecondaryAggregationVMFactory implements Factory<SecondaryAggregationVM> {
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public SecondaryAggregationVMFactory(javax.inject.Provider<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SecondaryAggregationVM get() {
    // Each call resolves the repo again and returns a new SecondaryAggregationVM, so nothing is
    // reused between calls at this level.
    return newSecondaryAggregationVM(repoProvider.get());
  }

  public static SecondaryAggregationVM newSecondaryAggregationVM(TravelHomeRepo repo) {
    return new SecondaryAggregationVM(repo);
  }

  public static SecondaryAggregationVMFactory create(
      javax.inject.Provider<TravelHomeRepo> repoProvider) {
    return new SecondaryAggregationVMFactory(repoProvider);
  }
}
