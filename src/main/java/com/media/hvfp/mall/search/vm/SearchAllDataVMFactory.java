/*
 * Dagger factory that builds SearchAllDataVM from a SearchRepo and a Gson, taken from their
 * providers when get is called.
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
public final class SearchAllDataVMFactory implements Factory<SearchAllDataVM> {
  public final Provider<SearchRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public SearchAllDataVMFactory(Provider<SearchRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchAllDataVM get() {
    // Each call asks both providers again and constructs a separate view model; sharing depends on
    // the providers and their scope.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static SearchAllDataVMFactory create(Provider<SearchRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    // Stores the providers without resolving them, so creating the factory does no work.
    return new SearchAllDataVMFactory(repoProvider, gsonProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand.
   */
  public static SearchAllDataVM newInstance(SearchRepo repo, Gson gson) {
    return new SearchAllDataVM(repo, gson);
  }
}
