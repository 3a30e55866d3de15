package com.media.hvfp.mall.home.vm;

import com.google.gson.Iu4e28L_2;
import com.media.hvfp.mall.home.repo.MainRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.InstanceProvider;

/**
 * Creates a fresh MainVM on every get(). Both providers are read each time, the repo first and
 * then Iu4e28L_2.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainVMFactory implements Factory<MainVM> {
  public final InstanceProvider<MainRepo> repoProvider;

  public final InstanceProvider<Iu4e28L_2> gsonProvider;

  public MainVMFactory(InstanceProvider<MainRepo> repoProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MainVM get() {
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static MainVM newInstance(MainRepo repo, Iu4e28L_2 gson) {
    return new MainVM(repo, gson);
  }

  public static MainVMFactory create(InstanceProvider<MainRepo> repoProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    return new MainVMFactory(repoProvider, gsonProvider);
  }
}
