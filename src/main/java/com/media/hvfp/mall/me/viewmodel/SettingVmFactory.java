/*
 * Builds SettingVM for Dagger from a SettingRepo and a Gson instance. On every call, get resolves
 * both providers in that order and passes them to the constructor, so each call returns a new
 * SettingVM. Whether the repository or Gson is shared depends on how their providers are scoped.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.google.gson.Gson;
import com.media.hvfp.mall.me.repo.SettingRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingVmFactory implements Factory<SettingVM> {
  public final Provider<SettingRepo> settingRepoProvider;

  public final Provider<Gson> gsonProvider;

  public SettingVmFactory(Provider<SettingRepo> settingRepoProvider,
      Provider<Gson> gsonProvider) {
    this.settingRepoProvider = settingRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingVM get() {
    return newInstance(settingRepoProvider.get(), gsonProvider.get());
  }

  /**
   * Argument order must match the SettingVM constructor: the repository first, then Gson.
   */
  public static SettingVM newInstance(SettingRepo settingRepo, Gson gson) {
    return new SettingVM(settingRepo, gson);
  }

  public static SettingVmFactory create(Provider<SettingRepo> settingRepoProvider,
      Provider<Gson> gsonProvider) {
    return new SettingVmFactory(settingRepoProvider, gsonProvider);
  }
}
