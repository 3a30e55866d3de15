package com.media.hvfp.mall.travel.viewmodel;

import com.google.gson.Gson;
import com.media.hvfp.mall.travel.repo.TravelHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupOrderDetailsVMFactory implements Factory<GroupOrderDetailsVM> {
  public final liu4e28u4e28lILu4e28.IL1Iii_2<TravelHomeRepo> repoProvider;

  public final liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider;

  public GroupOrderDetailsVMFactory(liu4e28u4e28lILu4e28.IL1Iii_2<TravelHomeRepo> repoProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public GroupOrderDetailsVM get() {
    return newGroupOrderDetailsVM(repoProvider.get(), clientProvider.get());
  }

  /**
   * Direct path with ready dependencies; the provider fields are not touched here.
   */
  public static GroupOrderDetailsVM newGroupOrderDetailsVM(TravelHomeRepo repo,
      Gson client) {
    return new GroupOrderDetailsVM(repo, client);
  }

  /**
   * Only stores the two providers; neither is read before get() runs.
   */
  public static GroupOrderDetailsVMFactory create(
      liu4e28u4e28lILu4e28.IL1Iii_2<TravelHomeRepo> repoProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    return new GroupOrderDetailsVMFactory(repoProvider, clientProvider);
  }
}
