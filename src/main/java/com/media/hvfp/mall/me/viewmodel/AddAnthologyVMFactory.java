/*
 * Builds AddAnthologyVM instances for Dagger. get() reads a MySubjectRepo from the held provider
 * and hands it to newInstance, which calls the constructor. create is the static way to wrap a
 * provider in a new factory.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MySubjectRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddAnthologyVMFactory implements Factory<AddAnthologyVM> {
  public final Provider<MySubjectRepo> repoProvider;

  public AddAnthologyVMFactory(Provider<MySubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddAnthologyVM get() {
    // Each call asks the provider again and returns a new view model.
    return newInstance(repoProvider.get());
  }

  public static AddAnthologyVMFactory create(Provider<MySubjectRepo> repoProvider) {
    return new AddAnthologyVMFactory(repoProvider);
  }

  public static AddAnthologyVM newInstance(MySubjectRepo repo) {
    return new AddAnthologyVM(repo);
  }
}
