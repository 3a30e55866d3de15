/*
 * Dagger factory for MsgVM: get() asks the MsgRepo provider for a repository and passes it to
 * newInstance, which calls the constructor. create only wraps a provider, and newInstance also
 * serves callers that already hold a repository.
 */
package com.media.hvfp.mall.msg.vm;

import com.media.hvfp.mall.msg.repo.MsgRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MsgVMFactory implements Factory<MsgVM> {
  public final Provider<MsgRepo> repoProvider;

  public MsgVMFactory(Provider<MsgRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MsgVM get() {
    return newInstance(repoProvider.get());
  }

  public static MsgVMFactory create(Provider<MsgRepo> repoProvider) {
    return new MsgVMFactory(repoProvider);
  }

  public static MsgVM newInstance(MsgRepo repo) {
    return new MsgVM(repo);
  }
}
