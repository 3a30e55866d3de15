/*
 * Produces GroupPurchaseListRepo instances: get resolves the MallApiService and Gson providers at
 * call time and hands both to newInstance, which runs the repo constructor. Dagger reaches this
 * class through create, and the static newInstance also allows building the repo outside the graph
 * when both dependencies are already at hand.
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
public final class GroupPurchaseListRepoFactory implements Factory<GroupPurchaseListRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public GroupPurchaseListRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GroupPurchaseListRepo get() {
    // Providers are read on each call, not when the factory is built.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static GroupPurchaseListRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new GroupPurchaseListRepoFactory(appProvider, gsonProvider);
  }

  public static GroupPurchaseListRepo newInstance(MallApiService app, Gson gson) {
    return new GroupPurchaseListRepo(app, gson);
  }
}
