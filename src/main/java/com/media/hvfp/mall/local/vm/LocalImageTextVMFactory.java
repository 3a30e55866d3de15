/*
 * Creates LocalImageTextVM view models for Dagger. At each get() call it takes a LocalRepo from
 * the stored provider and passes it to the LocalImageTextVM constructor. No instance is cached, so
 * every call returns a new view model, and sharing of the repo depends on the provider's scope.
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
public final class LocalImageTextVMFactory implements Factory<LocalImageTextVM> {
  public final Provider<LocalRepo> repoProvider;

  public LocalImageTextVMFactory(Provider<LocalRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LocalImageTextVM get() {
    return newInstance(repoProvider.get());
  }

  public static LocalImageTextVMFactory create(Provider<LocalRepo> repoProvider) {
    return new LocalImageTextVMFactory(repoProvider);
  }

  public static LocalImageTextVM newInstance(LocalRepo repo) {
    return new LocalImageTextVM(repo);
  }
}
