/*
 * Dagger factory that builds AppRepo objects from a MallApiService provider: get() asks the
 * provider for a service and passes it to newInstance, which calls the AppRepo constructor. The
 * singleton scope in the metadata is not enforced here, and each get() call builds a new AppRepo.
 */
package com.media.hvfp.mall.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppRepoFactory implements Factory<AppRepo> {
  public final Provider<MallApiService> provider;

  public AppRepoFactory(Provider<MallApiService> provider) {
    this.provider = provider;
  }

  @Override
  public AppRepo get() {
    // The provider is asked again on each call, so whether the same service comes back depends on
    // how that provider is scoped.
    return newInstance(provider.get());
  }

  public static AppRepoFactory create(Provider<MallApiService> provider) {
    return new AppRepoFactory(provider);
  }

  /**
   * Static so generated code can build an AppRepo from a service it already holds, without going
   * through a factory instance.
   */
  public static AppRepo newInstance(MallApiService api) {
    return new AppRepo(api);
  }
}
