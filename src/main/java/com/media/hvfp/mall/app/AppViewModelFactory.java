/*
 * Builds AppViewModel objects for Dagger. get() asks repoProvider for an AppRepo on every call and
 * passes it to newInstance, which runs the constructor. Each call therefore returns a new view
 * model, and this factory caches nothing. create wraps a given provider in a new factory.
 */
package com.media.hvfp.mall.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppViewModelFactory implements Factory<AppViewModel> {
  public final javax.inject.Provider<AppRepo> repoProvider;

  public AppViewModelFactory(javax.inject.Provider<AppRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AppViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static AppViewModelFactory create(javax.inject.Provider<AppRepo> repoProvider) {
    return new AppViewModelFactory(repoProvider);
  }

  public static AppViewModel newInstance(AppRepo repo) {
    return new AppViewModel(repo);
  }
}
