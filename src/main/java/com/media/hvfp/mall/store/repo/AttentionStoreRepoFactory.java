/*
 * Builds AttentionStoreRepo objects from a MallApiService and a Gson taken from two providers. get
 * pulls both values and hands them to newInstance, which holds the only constructor call, while
 * create just wraps the providers in a new factory.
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
public final class AttentionStoreRepoFactory implements Factory<AttentionStoreRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public AttentionStoreRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AttentionStoreRepo get() {
    // Nothing is cached here: each call asks both providers again and returns a new repo, so any
    // sharing depends on those providers.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static AttentionStoreRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new AttentionStoreRepoFactory(appProvider, gsonProvider);
  }

  public static AttentionStoreRepo newInstance(MallApiService app, Gson gson) {
    return new AttentionStoreRepo(app, gson);
  }
}
