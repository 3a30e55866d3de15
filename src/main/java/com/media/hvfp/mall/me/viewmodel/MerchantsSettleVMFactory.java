package com.media.hvfp.mall.me.viewmodel;

import com.google.gson.Gson;
import com.media.hvfp.mall.me.repo.MerchantsSettleRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is declared, so nothing is cached here. Every get() builds a new MerchantsSettleVM.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MerchantsSettleVMFactory implements
    Factory<MerchantsSettleVM> {

  public final Provider<MerchantsSettleRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public MerchantsSettleVMFactory(Provider<MerchantsSettleRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The argument order must match the MerchantsSettleVM constructor. Callers can build one
   * directly from a repo and an Gson without providers.
   */
  public static MerchantsSettleVM newInstance(MerchantsSettleRepo repo, Gson gson) {
    return new MerchantsSettleVM(repo, gson);
  }

  public static MerchantsSettleVMFactory create(Provider<MerchantsSettleRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new MerchantsSettleVMFactory(repoProvider, gsonProvider);
  }

  @Override
  public MerchantsSettleVM get() {
    // Both providers are asked again on every call, repo first and then Gson.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }
}
