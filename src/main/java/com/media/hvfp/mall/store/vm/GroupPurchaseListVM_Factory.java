/*
 * Dagger factory that creates GroupPurchaseListVM from a GroupPurchaseListRepo and a Gson. The two
 * providers are fixed at construction. Each get() reads both providers and hands the results to
 * newInstance, which calls the view model constructor.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.GroupPurchaseListRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupPurchaseListVM_Factory implements Factory<GroupPurchaseListVM> {
  /**
   * Read again on every get(), so this factory does not cache the repository.
   */
  public final Provider<GroupPurchaseListRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GroupPurchaseListVM_Factory(Provider<GroupPurchaseListRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GroupPurchaseListVM get() {
    // Dependencies are fetched at call time in constructor order, repo first and then Gson, and a
    // new view model is built on each call.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GroupPurchaseListVM_Factory create(Provider<GroupPurchaseListRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GroupPurchaseListVM_Factory(repoProvider, gsonProvider);
  }

  /**
   * Usable without a factory instance, with dependencies already in hand; it only calls the
   * constructor.
   */
  public static GroupPurchaseListVM newInstance(GroupPurchaseListRepo repo, Gson gson) {
    return new GroupPurchaseListVM(repo, gson);
  }
}
