/*
 * Creates MyFansAttentionVM for Dagger from a MeRepo provider. create wraps a provider, get pulls
 * a repository from it on each call, and newInstance builds the view model from a repository
 * passed in directly.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFansAttentionVMFactory implements Factory<MyFansAttentionVM> {
  public final javax.inject.Provider<MeRepo> repoProvider;

  public MyFansAttentionVMFactory(javax.inject.Provider<MeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MyFansAttentionVM get() {
    // Whether repeated calls share one MeRepo depends on how the provider is scoped, not on this
    // factory.
    return newInstance(repoProvider.get());
  }

  public static MyFansAttentionVMFactory create(javax.inject.Provider<MeRepo> repoProvider) {
    return new MyFansAttentionVMFactory(repoProvider);
  }

  public static MyFansAttentionVM newInstance(MeRepo repo) {
    return new MyFansAttentionVM(repo);
  }
}
