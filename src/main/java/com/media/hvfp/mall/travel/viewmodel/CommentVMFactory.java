/*
 * Produces CommentVM view models from a CommentRepo provider and a Gson provider; create wraps the
 * providers, get resolves them, and newCommentVM performs the construction.
 */
package com.media.hvfp.mall.travel.viewmodel;

import com.google.gson.Gson;
import com.media.hvfp.mall.travel.repo.CommentRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentVMFactory implements Factory<CommentVM> {
  public final javax.inject.Provider<CommentRepo> repoProvider;

  public final javax.inject.Provider<Gson> clientProvider;

  public CommentVMFactory(javax.inject.Provider<CommentRepo> repoProvider,
      javax.inject.Provider<Gson> clientProvider) {
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentVM get() {
    // No caching here: each call pulls the repo, then the Gson instance, and returns a new
    // CommentVM built from them.
    return newCommentVM(repoProvider.get(), clientProvider.get());
  }

  /**
   * Static, so it needs no factory instance.
   */
  public static CommentVM newCommentVM(CommentRepo repo, Gson client) {
    return new CommentVM(repo, client);
  }

  public static CommentVMFactory create(javax.inject.Provider<CommentRepo> repoProvider,
      javax.inject.Provider<Gson> clientProvider) {
    return new CommentVMFactory(repoProvider, clientProvider);
  }
}
