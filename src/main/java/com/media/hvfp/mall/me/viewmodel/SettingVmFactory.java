package com.media.hvfp.mall.me.viewmodel;

import com.google.gson.Gson;
import com.media.hvfp.mall.me.repo.SettingRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingVmFactory implements Factory<SettingVM> {
  public final Injection.InstanceProvider<SettingRepo> settingRepoProvider;

  public final Injection.InstanceProvider<Gson> gsonProvider;

  public SettingVmFactory(Injection.InstanceProvider<SettingRepo> settingRepoProvider,
      Injection.InstanceProvider<Gson> gsonProvider) {
    this.settingRepoProvider = settingRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Reads both providers on every call, repo first and then Gson, so each get builds a new
   * SettingVM.
   */
  @Override
  public SettingVM get() {
    return newInstance(settingRepoProvider.get(), gsonProvider.get());
  }

  /**
   * The arguments are repo then Gson, matching the order of SettingVM's constructor.
   */
  public static SettingVM newInstance(SettingRepo settingRepo, Gson gson) {
    return new SettingVM(settingRepo, gson);
  }

  /**
   * Returns a new factory on each call, holding the two providers given.
   */
  public static SettingVmFactory create(Injection.InstanceProvider<SettingRepo> settingRepoProvider,
      Injection.InstanceProvider<Gson> gsonProvider) {
    return new SettingVmFactory(settingRepoProvider, gsonProvider);
  }
}
