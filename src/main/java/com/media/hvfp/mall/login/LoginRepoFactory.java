/*
 * Supplies LoginRepo objects to Dagger. It fetches a MallApiService and a Gson from the two stored
 * providers and hands them to the LoginRepo constructor via newInstance. No instance is cached, so
 * each get() builds a new LoginRepo. Whether the service or the Gson is shared depends on how
 * their providers are scoped.
 */
package com.media.hvfp.mall.login;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRepoFactory implements Factory<LoginRepo> {
  public final Provider<MallApiService> appDataSourceProvider;

  public final Provider<Gson> gsonProvider;

  public LoginRepoFactory(Provider<MallApiService> appDataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginRepo get() {
    // The service is fetched before the Gson, matching the parameter order of newInstance.
    return newInstance(appDataSourceProvider.get(), gsonProvider.get());
  }

  public static LoginRepoFactory create(Provider<MallApiService> appDataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new LoginRepoFactory(appDataSourceProvider, gsonProvider);
  }

  public static LoginRepo newInstance(MallApiService appDataSource, Gson gson) {
    return new LoginRepo(appDataSource, gson);
  }
}
