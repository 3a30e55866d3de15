/*
 * Builds AnthologyDetailsVM instances for Dagger from a MySubjectRepo. get() takes the repo from
 * the held provider and passes it to newInstance, which calls the constructor. create wraps a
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
public final class AnthologyDetailsVMFactory implements Factory<AnthologyDetailsVM> {
  public final Provider<MySubjectRepo> repoProvider;

  public AnthologyDetailsVMFactory(Provider<MySubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AnthologyDetailsVM get() {
    return newInstance(repoProvider.get());
  }

  public static AnthologyDetailsVMFactory create(Provider<MySubjectRepo> repoProvider) {
    return new AnthologyDetailsVMFactory(repoProvider);
  }

  /**
   * Lets callers that already hold a repo build the view model without a provider.
   */
  public static AnthologyDetailsVM newInstance(MySubjectRepo repo) {
    return new AnthologyDetailsVM(repo);
  }
}
