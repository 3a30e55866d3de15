/*
 * Creates LocalVM view models for Dagger. On each get() call it takes a LocalRepo from the stored
 * provider and passes it to the LocalVM constructor. Nothing is cached, so every call gives a new
 * LocalVM, and whether the repo is shared depends on the provider's scope.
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
public final class LocalVMFactory implements Factory<LocalVM> {
  public final Provider<LocalRepo> repoProvider;

  public LocalVMFactory(Provider<LocalRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LocalVM get() {
    return newInstance(repoProvider.get());
  }

  public static LocalVMFactory create(Provider<LocalRepo> repoProvider) {
    return new LocalVMFactory(repoProvider);
  }

  public static LocalVM newInstance(LocalRepo repo) {
    return new LocalVM(repo);
  }
}
