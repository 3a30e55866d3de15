/*
 * Builds MySubjectVM instances for Dagger from a MySubjectRepo. get() reads the repo from the held
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory.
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
public final class MySubjectVMFactory implements Factory<MySubjectVM> {
  public final Provider<MySubjectRepo> repoProvider;

  public MySubjectVMFactory(Provider<MySubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MySubjectVM get() {
    // Asks the provider on every call rather than caching a repo.
    return newInstance(repoProvider.get());
  }

  public static MySubjectVMFactory create(Provider<MySubjectRepo> repoProvider) {
    return new MySubjectVMFactory(repoProvider);
  }

  public static MySubjectVM newInstance(MySubjectRepo repo) {
    return new MySubjectVM(repo);
  }
}
