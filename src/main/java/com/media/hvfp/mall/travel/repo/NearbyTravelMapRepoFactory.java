/*
 * Supplies NearbyTravelMapRepo objects to Dagger from two providers, one for MallApiService and
 * one for Gson. The static create only stores the providers, and construction waits until get is
 * called.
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
public final class NearbyTravelMapRepoFactory implements Factory<NearbyTravelMapRepo> {
  public final javax.inject.Provider<MallApiService> appProvider;

  public final javax.inject.Provider<Gson> clientProvider;

  public NearbyTravelMapRepoFactory(javax.inject.Provider<MallApiService> appProvider,
      javax.inject.Provider<Gson> clientProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NearbyTravelMapRepo get() {
    // Nothing is cached, so each get yields a distinct repo object.
    return newNearbyTravelMapRepo(appProvider.get(), clientProvider.get());
  }

  /**
   * Direct constructor call shared by get; callers that already hold a MallApiService and a Gson
   * can use it without any provider.
   */
  public static NearbyTravelMapRepo newNearbyTravelMapRepo(MallApiService app, Gson client) {
    return new NearbyTravelMapRepo(app, client);
  }

  public static NearbyTravelMapRepoFactory create(
      javax.inject.Provider<MallApiService> appProvider,
      javax.inject.Provider<Gson> clientProvider) {
    return new NearbyTravelMapRepoFactory(appProvider, clientProvider);
  }
}
