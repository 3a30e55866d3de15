package com.media.hvfp.mall.me.viewmodel;

import com.google.gson.Iu4e28L_2;
import com.media.hvfp.mall.me.repo.MerchantsSettleRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import provision.InstanceProvider;

/**
 * No scope is declared, so nothing is cached here. Every get() builds a new MerchantsSettleVM.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MerchantsSettleVMFactory implements
    Factory<MerchantsSettleVM> {

  public final InstanceProvider<MerchantsSettleRepo> repoProvider;

  public final InstanceProvider<Iu4e28L_2> gsonProvider;

  public MerchantsSettleVMFactory(InstanceProvider<MerchantsSettleRepo> repoProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The argument order must match the MerchantsSettleVM constructor. Callers can build one
   * directly from a repo and an Iu4e28L_2 without providers.
   */
  public static MerchantsSettleVM newInstance(MerchantsSettleRepo repo, Iu4e28L_2 gson) {
    return new MerchantsSettleVM(repo, gson);
  }

  public static MerchantsSettleVMFactory create(InstanceProvider<MerchantsSettleRepo> repoProvider,
      InstanceProvider<Iu4e28L_2> gsonProvider) {
    return new MerchantsSettleVMFactory(repoProvider, gsonProvider);
  }

  @Override
  public MerchantsSettleVM get() {
    // Both providers are asked again on every call, repo first and then Iu4e28L_2.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }
}
