/*
 * Builds CollectionTouristRouteVM instances for Dagger from a CollectionTouristRouteRepo. get()
 * obtains the repo from the held provider and passes it to newInstance, which calls the
 * constructor. create is the static way to make the factory.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.CollectionTouristRouteRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionTouristRouteVMFactory implements
    Factory<CollectionTouristRouteVM> {
  public final Provider<CollectionTouristRouteRepo> repoProvider;

  public CollectionTouristRouteVMFactory(Provider<CollectionTouristRouteRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CollectionTouristRouteVM get() {
    return newInstance(repoProvider.get());
  }

  public static CollectionTouristRouteVMFactory create(
      Provider<CollectionTouristRouteRepo> repoProvider) {
    return new CollectionTouristRouteVMFactory(repoProvider);
  }

  /**
   * Callers that already hold a repo can build the view model here directly, without a provider.
   */
  public static CollectionTouristRouteVM newInstance(CollectionTouristRouteRepo repo) {
    return new CollectionTouristRouteVM(repo);
  }
}
