/*
 * Makes MyOrderVM objects for Dagger. The constructor stores the repo and Gson providers, get()
 * resolves them on demand, and newInstance() performs the actual construction, so a change to the
 * view model constructor has to be mirrored there and in get().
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
public final class MyOrderVMFactory implements Factory<MyOrderVM> {
  public final Provider<MyOrderRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public MyOrderVMFactory(Provider<MyOrderRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MyOrderVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static MyOrderVMFactory create(Provider<MyOrderRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new MyOrderVMFactory(repoProvider, gsonProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static MyOrderVM newInstance(MyOrderRepo repo, Gson gson) {
    return new MyOrderVM(repo, gson);
  }
}
