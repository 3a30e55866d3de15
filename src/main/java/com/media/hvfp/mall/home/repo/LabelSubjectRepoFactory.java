package com.media.hvfp.mall.home.repo;

import com.google.gson.Iu4e28L_2;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.InstanceProvider;

/**
 * Builds a new LabelSubjectRepo on every get(). The factory stores only the two providers and
 * keeps no repo, so repeated calls share nothing it creates.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LabelSubjectRepoFactory implements Factory<LabelSubjectRepo> {
  public final InstanceProvider<MallApiService> appProvider;

  public final InstanceProvider<Iu4e28L_2> gsonProvider;

  public LabelSubjectRepoFactory(InstanceProvider<MallApiService> appProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LabelSubjectRepo get() {
    // Both providers are read on every call, the service first and then Iu4e28L_2.
    return newInstance(appProvider.get(), gsonProvider.get());
  }

  public static LabelSubjectRepo newInstance(MallApiService app, Iu4e28L_2 gson) {
    return new LabelSubjectRepo(app, gson);
  }

  public static LabelSubjectRepoFactory create(
      InstanceProvider<MallApiService> appProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    return new LabelSubjectRepoFactory(appProvider, gsonProvider);
  }
}
