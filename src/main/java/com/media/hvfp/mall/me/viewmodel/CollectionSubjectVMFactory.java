/*
 * Builds CollectionSubjectVM instances for Dagger. get() reads a CollectionSubjectRepo from the
 * held provider and hands it to newInstance, which calls the constructor. create wraps a provider
 * in a new factory.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.CollectionSubjectRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionSubjectVMFactory implements
    Factory<CollectionSubjectVM> {
  public final Provider<CollectionSubjectRepo> repoProvider;

  public CollectionSubjectVMFactory(Provider<CollectionSubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CollectionSubjectVM get() {
    // Every call builds a new view model; whether the repo is shared depends on the provider's
    // scope.
    return newInstance(repoProvider.get());
  }

  public static CollectionSubjectVMFactory create(Provider<CollectionSubjectRepo> repoProvider) {
    return new CollectionSubjectVMFactory(repoProvider);
  }

  public static CollectionSubjectVM newInstance(CollectionSubjectRepo repo) {
    return new CollectionSubjectVM(repo);
  }
}
