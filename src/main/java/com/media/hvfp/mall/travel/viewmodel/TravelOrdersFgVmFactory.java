/*
 * Builds TravelOrdersfgVM from two providers, a TravelHomeRepo and a Gson. create stores both. get
 * resolves the repo first and then the Gson, and passes them to newInstance in the constructor's
 * parameter order. newInstance can also be used directly when both dependencies are already at
 * hand.
 */
package com.media.hvfp.mall.travel.viewmodel;

import com.media.hvfp.mall.travel.repo.TravelHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelOrdersFgVmFactory implements Factory<TravelOrdersfgVM> {
  /**
   * Both provider fields are read on every get call and never cached here.
   */
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public TravelOrdersFgVmFactory(javax.inject.Provider<TravelHomeRepo> repoProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TravelOrdersfgVM get() {
    // Arguments are evaluated left to right, so the repo provider is asked before the Gson
    // provider, and a new view model results each time.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  /**
   * The parameter order must match the TravelOrdersfgVM constructor, which takes the repo first
   * and then the Gson.
   */
  public static TravelOrdersfgVM newInstance(TravelHomeRepo repo, com.google.gson.Gson gson) {
    return new TravelOrdersfgVM(repo, gson);
  }

  /**
   * Returns a new factory per call because each one carries its own pair of providers.
   */
  public static TravelOrdersFgVmFactory create(javax.inject.Provider<TravelHomeRepo> repoProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new TravelOrdersFgVmFactory(repoProvider, gsonProvider);
  }
}
