/*
 * Builds PersonVM instances for Dagger from a MeRepo. get() takes the repo from the held provider
 * and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonVMFactory implements Factory<PersonVM> {
  public final Provider<MeRepo> repoProvider;

  public PersonVMFactory(Provider<MeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PersonVM get() {
    // Each call yields a new PersonVM.
    return newInstance(repoProvider.get());
  }

  public static PersonVMFactory create(Provider<MeRepo> repoProvider) {
    return new PersonVMFactory(repoProvider);
  }

  public static PersonVM newInstance(MeRepo repo) {
    return new PersonVM(repo);
  }
}
