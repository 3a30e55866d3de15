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
  public final liu4e28u4e28lILu4e28.IL1Iii_2<CommentRepo> repoProvider;

  public final liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider;

  public CommentVMFactory(liu4e28u4e28lILu4e28.IL1Iii_2<CommentRepo> repoProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentVM get() {
    return newCommentVM(repoProvider.get(), clientProvider.get());
  }

  /**
   * Direct construction for callers that already have both dependencies, skipping the providers.
   */
  public static CommentVM newCommentVM(CommentRepo repo, Gson client) {
    return new CommentVM(repo, client);
  }

  /**
   * Keeps both providers unread; nothing is built until get().
   */
  public static CommentVMFactory create(liu4e28u4e28lILu4e28.IL1Iii_2<CommentRepo> repoProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    return new CommentVMFactory(repoProvider, clientProvider);
  }
}
