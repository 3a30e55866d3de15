/*
 * Provides a Dagger factory that creates LabelSubjectVM from a LabelSubjectRepo. create() wraps
 * the repo provider, and get() resolves a repo and hands it to newInstance(), the plain
 * constructor call, which can also be used directly.
 */
package com.media.hvfp.mall.home.vm;

import com.media.hvfp.mall.home.repo.LabelSubjectRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LabelSubjectVMFactory implements Factory<LabelSubjectVM> {
  public final Provider<LabelSubjectRepo> repoProvider;

  public LabelSubjectVMFactory(Provider<LabelSubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LabelSubjectVM get() {
    // Asks the provider for a repo on every call and wraps it in a new LabelSubjectVM.
    return newInstance(repoProvider.get());
  }

  public static LabelSubjectVM newInstance(LabelSubjectRepo repo) {
    return new LabelSubjectVM(repo);
  }

  public static LabelSubjectVMFactory create(
      Provider<LabelSubjectRepo> repoProvider) {
    return new LabelSubjectVMFactory(repoProvider);
  }
}
