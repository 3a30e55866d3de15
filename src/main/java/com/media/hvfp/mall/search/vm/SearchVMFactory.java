/*
 * Dagger factory that builds SearchVM from a SearchRepo and a Gson, each fetched from its
 * provider.
 */
package com.media.hvfp.mall.search.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.search.repo.SearchRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchVMFactory implements Factory<SearchVM> {
  public final Provider<SearchRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public SearchVMFactory(Provider<SearchRepo> repoProvider, Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchVM get() {
    // Fetches both dependencies anew and returns a new SearchVM on every call.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static SearchVMFactory create(Provider<SearchRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    // Wraps the providers only; resolution is deferred to get.
    return new SearchVMFactory(repoProvider, gsonProvider);
  }

  /**
   * Constructs SearchVM from dependencies the caller already has.
   */
  public static SearchVM newInstance(SearchRepo repo, Gson gson) {
    return new SearchVM(repo, gson);
  }
}
