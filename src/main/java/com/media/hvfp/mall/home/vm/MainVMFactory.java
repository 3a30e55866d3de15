/*
 * Provides a Dagger factory that builds MainVM from a MainRepo and a Gson. create() packs the two
 * providers into a factory. newInstance() is the direct constructor call that get() goes through,
 * and it can also be called when both values are already at hand.
 */
package com.media.hvfp.mall.home.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.home.repo.MainRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a fresh MainVM on every get(). Both providers are read each time, the repo first and
 * then Gson.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainVMFactory implements Factory<MainVM> {
  public final Provider<MainRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public MainVMFactory(Provider<MainRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MainVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  /**
   * Just forwards both arguments to the MainVM constructor in the same order.
   */
  public static MainVM newInstance(MainRepo repo, Gson gson) {
    return new MainVM(repo, gson);
  }

  public static MainVMFactory create(Provider<MainRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new MainVMFactory(repoProvider, gsonProvider);
  }
}
