/*
 * Builds CollectionContainerVM instances for Dagger from a CollectionContainerRepo. get() pulls
 * the repo from the held provider and passes it to newInstance, which calls the constructor.
 * create builds the factory around a provider.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.CollectionContainerRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionContainerVMFactory implements
    Factory<CollectionContainerVM> {
  /**
   * Only get() reads this, never the constructor, so the repo is fetched only when a view model is
   * requested.
   */
  public final Provider<CollectionContainerRepo> repoProvider;

  public CollectionContainerVMFactory(Provider<CollectionContainerRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CollectionContainerVM get() {
    return newInstance(repoProvider.get());
  }

  public static CollectionContainerVMFactory create(
      Provider<CollectionContainerRepo> repoProvider) {
    return new CollectionContainerVMFactory(repoProvider);
  }

  public static CollectionContainerVM newInstance(CollectionContainerRepo repo) {
    return new CollectionContainerVM(repo);
  }
}
