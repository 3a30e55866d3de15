/*
 * Builds MyOrderRepo objects from a MallApiService and a Gson taken from two providers. get pulls
 * both values and hands them to newInstance, which holds the only constructor call, while create
 * just wraps the providers.
 */
package com.media.hvfp.mall.store.repo;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOrderRepoFactory implements Factory<MyOrderRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public MyOrderRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MyOrderRepo get() {
    // Each call asks both providers again and returns a new repo, so any sharing depends on those
    // providers.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static MyOrderRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new MyOrderRepoFactory(appProvider, gsonProvider);
  }

  public static MyOrderRepo newInstance(MallApiService app, Gson gson) {
    return new MyOrderRepo(app, gson);
  }
}
