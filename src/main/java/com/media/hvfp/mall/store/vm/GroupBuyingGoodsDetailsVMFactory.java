/*
 * Constructs GroupBuyingGoodsDetailsVM from a GroupBuyingRepo and a Gson, both obtained through
 * Dagger providers. The factory stores the providers once and looks them up only when get() runs,
 * and newInstance() holds the single constructor call.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.GroupBuyingRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupBuyingGoodsDetailsVMFactory implements Factory<GroupBuyingGoodsDetailsVM> {
  public final Provider<GroupBuyingRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public GroupBuyingGoodsDetailsVMFactory(Provider<GroupBuyingRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GroupBuyingGoodsDetailsVM get() {
    // Each get() resolves the providers anew and returns a distinct view model; whether the repo
    // or Gson is shared depends on how those providers are scoped.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static GroupBuyingGoodsDetailsVMFactory create(
      Provider<GroupBuyingRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new GroupBuyingGoodsDetailsVMFactory(repoProvider, gsonProvider);
  }

  public static GroupBuyingGoodsDetailsVM newInstance(GroupBuyingRepo repo, Gson gson) {
    return new GroupBuyingGoodsDetailsVM(repo, gson);
  }
}
