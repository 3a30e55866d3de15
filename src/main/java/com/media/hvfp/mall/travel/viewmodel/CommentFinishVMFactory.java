/*
 * Builds CommentFinishVM view models from a CommentRepo provider and a Gson provider. The fields
 * hold the providers, not their values, so dependencies are resolved only when get runs.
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
public final class CommentFinishVMFactory implements Factory<CommentFinishVM> {
  public final javax.inject.Provider<CommentRepo> repoProvider;

  public final javax.inject.Provider<Gson> clientProvider;

  public CommentFinishVMFactory(javax.inject.Provider<CommentRepo> repoProvider,
      javax.inject.Provider<Gson> clientProvider) {
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentFinishVM get() {
    // Resolves the repo first and then the Gson instance, and always constructs a new
    // CommentFinishVM rather than reusing an earlier one.
    return newCommentFinishVM(repoProvider.get(), clientProvider.get());
  }

  /**
   * Lets code with ready dependencies build the view model directly.
   */
  public static CommentFinishVM newCommentFinishVM(CommentRepo repo, Gson client) {
    return new CommentFinishVM(repo, client);
  }

  public static CommentFinishVMFactory create(
      javax.inject.Provider<CommentRepo> repoProvider,
      javax.inject.Provider<Gson> clientProvider) {
    return new CommentFinishVMFactory(repoProvider, clientProvider);
  }
}
