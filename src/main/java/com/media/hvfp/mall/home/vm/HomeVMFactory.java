/*
 * Provides a Dagger factory that creates HomeVM from a HomeRepo. create() wraps the repo provider,
 * and get() resolves it and passes it to newInstance(), which is the plain constructor call.
 */
package com.media.hvfp.mall.home.vm;

import com.media.hvfp.mall.home.repo.HomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeVMFactory implements Factory<HomeVM> {
  public final Provider<HomeRepo> repoProvider;

  public HomeVMFactory(Provider<HomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeVM get() {
    // Each call asks the provider for a repo and builds a new HomeVM around it.
    return newInstance(repoProvider.get());
  }

  public static HomeVM newInstance(HomeRepo repo) {
    return new HomeVM(repo);
  }

  public static HomeVMFactory create(Provider<HomeRepo> repoProvider) {
    return new HomeVMFactory(repoProvider);
  }
}
