/*
 * Creates TravelHomeRepo objects on demand from a MallApiService provider and a Gson provider,
 * which the constructor stores untouched; create is the static entry that wraps both providers.
 */
package com.media.hvfp.mall.travel.repo;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelHomeRepoFactory implements Factory<TravelHomeRepo> {
  public final javax.inject.Provider<MallApiService> appProvider;

  public final javax.inject.Provider<Gson> clientProvider;

  public TravelHomeRepoFactory(javax.inject.Provider<MallApiService> appProvider,
      javax.inject.Provider<Gson> clientProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TravelHomeRepo get() {
    // Fetches both dependencies at call time rather than at construction, so each get returns a
    // freshly built TravelHomeRepo with whatever the providers hand back then.
    return newTravelHomeRepo(appProvider.get(), clientProvider.get());
  }

  public static TravelHomeRepo newTravelHomeRepo(MallApiService app, Gson client) {
    return new TravelHomeRepo(app, client);
  }

  public static TravelHomeRepoFactory create(
      javax.inject.Provider<MallApiService> appProvider,
      javax.inject.Provider<Gson> clientProvider) {
    return new TravelHomeRepoFactory(appProvider, clientProvider);
  }
}
