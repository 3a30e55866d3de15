/*
 * Builds RuralTravelOrderVM from a TravelHomeRepo and a Gson, each pulled from its Provider at the
 * moment get() runs. Unlike the key-set factories, it stores its providers, and create() builds a
 * new factory each time. newRuralTravelOrderVM lets a caller that already holds both dependencies
 * construct the view model directly.
 */
package com.media.hvfp.mall.travel.viewmodel;

import com.google.gson.Gson;
import com.media.hvfp.mall.travel.repo.TravelHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RuralTravelOrderVMFactory implements Factory<RuralTravelOrderVM> {
  public final Provider<TravelHomeRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public RuralTravelOrderVMFactory(Provider<TravelHomeRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RuralTravelOrderVM get() {
    // Both providers are queried on every call. Whether the repo and Gson are shared across view
    // models therefore depends on how those providers are scoped, not on this factory.
    return newRuralTravelOrderVM(repoProvider.get(), gsonProvider.get());
  }

  public static RuralTravelOrderVMFactory create(Provider<TravelHomeRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new RuralTravelOrderVMFactory(repoProvider, gsonProvider);
  }

  public static RuralTravelOrderVM newRuralTravelOrderVM(TravelHomeRepo repo, Gson gson) {
    return new RuralTravelOrderVM(repo, gson);
  }
}
