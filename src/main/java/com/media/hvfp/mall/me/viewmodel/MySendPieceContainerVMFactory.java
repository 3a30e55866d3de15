/*
 * Builds MySendPieceContainerVM for Dagger from a CollectionRepo provider. The provider is kept
 * from construction, and each get asks it for a repository and builds a new view model.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.CollectionRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MySendPieceContainerVMFactory implements Factory<MySendPieceContainerVM> {
  /**
   * Held for the factory's lifetime and read again on every get call.
   */
  public final javax.inject.Provider<CollectionRepo> repoProvider;

  public MySendPieceContainerVMFactory(javax.inject.Provider<CollectionRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MySendPieceContainerVM get() {
    return newInstance(repoProvider.get());
  }

  public static MySendPieceContainerVMFactory create(javax.inject.Provider<CollectionRepo> repoProvider) {
    return new MySendPieceContainerVMFactory(repoProvider);
  }

  /**
   * Lets callers build the view model from a repository they already hold, skipping the provider.
   */
  public static MySendPieceContainerVM newInstance(CollectionRepo repo) {
    return new MySendPieceContainerVM(repo);
  }
}
