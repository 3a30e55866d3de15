/*
 * Produces GroupOrderDetailsVM objects from a TravelHomeRepo provider and a Gson provider.
 * Construction goes through newGroupOrderDetailsVM, so get and any direct caller build the view
 * model the same way.
 */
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
  public final javax.inject.Provider<TravelHomeRepo> repoProvider;

  public final javax.inject.Provider<Gson> clientProvider;

  public GroupOrderDetailsVMFactory(javax.inject.Provider<TravelHomeRepo> repoProvider,
      javax.inject.Provider<Gson> clientProvider) {
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public GroupOrderDetailsVM get() {
    // Reads each provider at call time, repo before client, and always returns a new
    // GroupOrderDetailsVM; whether the repo itself is shared depends on its provider.
    return newGroupOrderDetailsVM(repoProvider.get(), clientProvider.get());
  }

  public static GroupOrderDetailsVM newGroupOrderDetailsVM(TravelHomeRepo repo,
      Gson client) {
    return new GroupOrderDetailsVM(repo, client);
  }

  public static GroupOrderDetailsVMFactory create(
      javax.inject.Provider<TravelHomeRepo> repoProvider,
      javax.inject.Provider<Gson> clientProvider) {
    return new GroupOrderDetailsVMFactory(repoProvider, clientProvider);
  }
}
