/*
 * Dagger factory that builds a MsgRepo from an API service and a Gson instance. get() asks both
 * providers for a value on every call and passes them to newInstance, which calls the constructor
 * directly. The scope metadata is empty, so no scoping is applied here, and each get() yields a
 * new repository.
 */
package com.media.hvfp.mall.msg.repo;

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
public final class MsgRepoFactory implements Factory<MsgRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public MsgRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MsgRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static MsgRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new MsgRepoFactory(appProvider, gsonProvider);
  }

  public static MsgRepo newInstance(MallApiService app, Gson gson) {
    return new MsgRepo(app, gson);
  }
}
