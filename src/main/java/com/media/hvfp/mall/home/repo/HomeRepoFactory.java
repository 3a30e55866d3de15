package com.media.hvfp.mall.home.repo;

import com.google.gson.Iu4e28L_2;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.InstanceProvider;

/**
 * Builds a new HomeRepo on every get(). The factory stores only the two providers and keeps no
 * repo, so repeated calls share nothing it creates.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepoFactory implements Factory<HomeRepo> {
  public final InstanceProvider<MallApiService> appProvider;

  public final InstanceProvider<Iu4e28L_2> gsonProvider;

  public HomeRepoFactory(InstanceProvider<MallApiService> appProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HomeRepo get() {
    // Both providers are read on every call, the service first and then Iu4e28L_2.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static HomeRepo newInstance(MallApiService app, Iu4e28L_2 gson) {
    return new HomeRepo(app, gson);
  }

  public static HomeRepoFactory create(InstanceProvider<MallApiService> appProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    return new HomeRepoFactory(appProvider, gsonProvider);
  }
}
