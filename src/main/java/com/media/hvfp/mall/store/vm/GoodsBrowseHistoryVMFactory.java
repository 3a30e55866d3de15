/*
 * Builds GoodsBrowseHistoryVM from a GoodsBrowseHistoryRepo and a Gson. Both providers are held
 * from create onward and resolved only in get, which then passes the pair to newInstance, and
 * newInstance is also the direct route for code that already owns a repo and a Gson.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.GoodsBrowseHistoryRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsBrowseHistoryVMFactory implements Factory<GoodsBrowseHistoryVM> {
  public final Provider<GoodsBrowseHistoryRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GoodsBrowseHistoryVMFactory(Provider<GoodsBrowseHistoryRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoodsBrowseHistoryVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GoodsBrowseHistoryVMFactory create(
      Provider<GoodsBrowseHistoryRepo> repoProvider, Provider<Gson> gsonProvider) {
    return new GoodsBrowseHistoryVMFactory(repoProvider, gsonProvider);
  }

  /**
   * Arguments go to the view model constructor in this order: repo, then Gson.
   */
  public static GoodsBrowseHistoryVM newInstance(GoodsBrowseHistoryRepo repo, Gson gson) {
    return new GoodsBrowseHistoryVM(repo, gson);
  }
}
