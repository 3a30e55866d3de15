/*
 * Provides a Dagger factory that creates SendSubjectVM from a SendSubjectRepo. create() wraps the
 * repo provider, and get() resolves a repo and hands it to newInstance(), the plain constructor
 * call, which callers may also use directly.
 */
package com.media.hvfp.mall.home.vm;

import com.media.hvfp.mall.home.repo.SendSubjectRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSubjectVMFactory implements Factory<SendSubjectVM> {
  public final Provider<SendSubjectRepo> repoProvider;

  public SendSubjectVMFactory(Provider<SendSubjectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendSubjectVM get() {
    // Resolves a repo on every call and wraps it in a new SendSubjectVM; nothing is cached.
    return newInstance(repoProvider.get());
  }

  public static SendSubjectVM newInstance(SendSubjectRepo repo) {
    return new SendSubjectVM(repo);
  }

  public static SendSubjectVMFactory create(
      Provider<SendSubjectRepo> repoProvider) {
    return new SendSubjectVMFactory(repoProvider);
  }
}
