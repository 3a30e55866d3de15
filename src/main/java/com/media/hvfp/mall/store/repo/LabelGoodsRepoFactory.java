/*
 * Feeds LabelGoodsRepo into the dependency graph by pairing a MallApiService with a Gson. Both
 * come from providers held since create and are resolved only when get runs, and newInstance
 * performs the actual construction and can be called on its own.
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
public final class LabelGoodsRepoFactory implements Factory<LabelGoodsRepo> {
  public final Provider<MallApiService> appProvider;

  public final Provider<Gson> gsonProvider;

  public LabelGoodsRepoFactory(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LabelGoodsRepo get() {
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static LabelGoodsRepoFactory create(Provider<MallApiService> appProvider,
      Provider<Gson> gsonProvider) {
    return new LabelGoodsRepoFactory(appProvider, gsonProvider);
  }

  /**
   * Argument order matches the repo constructor: service first, Gson second.
   */
  public static LabelGoodsRepo newInstance(MallApiService app, Gson gson) {
    return new LabelGoodsRepo(app, gson);
  }
}
