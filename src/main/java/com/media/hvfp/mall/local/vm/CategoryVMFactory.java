/*
 * Creates CategoryVM view models for Dagger. At each get() call it asks the stored provider for a
 * LocalRepo and passes it to the CategoryVM constructor. No instance is kept, so every call yields
 * a new CategoryVM, and any sharing of the repo comes from the provider's scope.
 */
package com.media.hvfp.mall.local.vm;

import com.media.hvfp.mall.local.repo.LocalRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryVMFactory implements Factory<CategoryVM> {
  public final Provider<LocalRepo> repoProvider;

  public CategoryVMFactory(Provider<LocalRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CategoryVM get() {
    return newInstance(repoProvider.get());
  }

  public static CategoryVMFactory create(Provider<LocalRepo> repoProvider) {
    return new CategoryVMFactory(repoProvider);
  }

  public static CategoryVM newInstance(LocalRepo repo) {
    return new CategoryVM(repo);
  }
}
