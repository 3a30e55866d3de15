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
  public final liu4e28u4e28lILu4e28.IL1Iii_2<MallApiService> appProvider;

  public final liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider;

  public CommentRepoFactory(liu4e28u4e28lILu4e28.IL1Iii_2<MallApiService> appProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentRepo get() {
    // appProvider is read first, then clientProvider, by Java's left-to-right argument order.
    return newCommentRepo(appProvider.get(), clientProvider.get());
  }

  public static CommentRepo newCommentRepo(MallApiService app, Gson client) {
    return new CommentRepo(app, client);
  }

  /**
   * Stores the providers unread; no CommentRepo exists until get() is called.
   */
  public static CommentRepoFactory create(
      liu4e28u4e28lILu4e28.IL1Iii_2<MallApiService> appProvider,
      liu4e28u4e28lILu4e28.IL1Iii_2<Gson> clientProvider) {
    return new CommentRepoFactory(appProvider, clientProvider);
  }
}
