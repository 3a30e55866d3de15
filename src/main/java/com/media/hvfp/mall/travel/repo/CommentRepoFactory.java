/*
 * Builds CommentRepo objects from a MallApiService provider and a Gson provider: create only wraps
 * the providers, get draws one value from each, and newCommentRepo is the one place the
 * constructor runs.
 */
package com.media.hvfp.mall.travel.repo;

import com.google.gson.Gson;
import com.media.hvfp.mall.app.MallApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentRepoFactory implements Factory<CommentRepo> {
  public final javax.inject.Provider<MallApiService> appProvider;

  public final javax.inject.Provider<Gson> clientProvider;

  public CommentRepoFactory(javax.inject.Provider<MallApiService> appProvider,
      javax.inject.Provider<Gson> clientProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentRepo get() {
    // Every call asks both providers again, app before client because Java evaluates arguments
    // left to right, and returns a new CommentRepo.
    return newCommentRepo(appProvider.get(), clientProvider.get());
  }

  public static CommentRepo newCommentRepo(MallApiService app, Gson client) {
    return new CommentRepo(app, client);
  }

  public static CommentRepoFactory create(
      javax.inject.Provider<MallApiService> appProvider,
      javax.inject.Provider<Gson> clientProvider) {
    return new CommentRepoFactory(appProvider, clientProvider);
  }
}
