/*
 * Builds SubjectContainerVM instances for Dagger from a MySubjectRepo. get() reads the repo from
 * the held provider and hands it to newInstance, which calls the constructor. create wraps a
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
public final class SubjectContainerVMFactory implements
    Factory<SubjectContainerVM> {
  public final Provider<MySubjectRepo> repoProvider;

  public SubjectContainerVMFactory(Provider<MySubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SubjectContainerVM get() {
    return newInstance(repoProvider.get());
  }

  public static SubjectContainerVMFactory create(Provider<MySubjectRepo> repoProvider) {
    return new SubjectContainerVMFactory(repoProvider);
  }

  /**
   * Lets code that already holds a repo build the view model directly.
   */
  public static SubjectContainerVM newInstance(MySubjectRepo repo) {
    return new SubjectContainerVM(repo);
  }
}
