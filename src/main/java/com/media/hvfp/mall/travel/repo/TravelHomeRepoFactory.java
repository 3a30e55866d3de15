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
  public final liu4e28u4e28lILu4e28.IL1Iii_2<MallApiService> appProvider;

  public final liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider;

  public TravelHomeRepoFactory(liu4e28u4e28lILu4e28.IL1Iii_2<MallApiService> appProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TravelHomeRepo get() {
    // Java evaluates arguments left to right, so appProvider is read before clientProvider.
    return newTravelHomeRepo(appProvider.get(), clientProvider.get());
  }

  public static TravelHomeRepo newTravelHomeRepo(MallApiService app, Gson client) {
    return new TravelHomeRepo(app, client);
  }

  /**
   * Only wraps the providers without reading them; nothing is built until get().
   */
  public static TravelHomeRepoFactory create(
      liu4e28u4e28lILu4e28.IL1Iii_2<MallApiService> appProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    return new TravelHomeRepoFactory(appProvider, clientProvider);
  }
}
