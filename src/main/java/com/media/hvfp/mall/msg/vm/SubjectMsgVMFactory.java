/*
 * Dagger factory for SubjectMsgVM built on MsgRepo. get() asks the provider for a repository on
 * each call and hands it to newInstance, which invokes the constructor. create only wraps the
 * provider in a new factory.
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
public final class SubjectMsgVMFactory implements Factory<SubjectMsgVM> {
  public final Provider<MsgRepo> repoProvider;

  public SubjectMsgVMFactory(Provider<MsgRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SubjectMsgVM get() {
    return newInstance(repoProvider.get());
  }

  public static SubjectMsgVMFactory create(Provider<MsgRepo> repoProvider) {
    return new SubjectMsgVMFactory(repoProvider);
  }

  public static SubjectMsgVM newInstance(MsgRepo repo) {
    return new SubjectMsgVM(repo);
  }
}
