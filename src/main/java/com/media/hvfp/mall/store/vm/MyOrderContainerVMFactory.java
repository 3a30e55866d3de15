/*
 * Creates MyOrderContainerVM from a MyOrderRepo and a Gson supplied by Dagger providers. It takes
 * the same dependency types as MyOrderVMFactory, and whether both view models receive the same
 * repo instance depends on the provider's scoping, not on this class.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.MyOrderRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOrderContainerVMFactory implements Factory<MyOrderContainerVM> {
  public final Provider<MyOrderRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public MyOrderContainerVMFactory(Provider<MyOrderRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MyOrderContainerVM get() {
    // Resolves the repo before Gson and builds a new view model per call.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static MyOrderContainerVMFactory create(
      Provider<MyOrderRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new MyOrderContainerVMFactory(repoProvider, gsonProvider);
  }

  public static MyOrderContainerVM newInstance(MyOrderRepo repo, Gson gson) {
    return new MyOrderContainerVM(repo, gson);
  }
}
