/*
 * Creates MySendPieceVM for Dagger by fetching a MySendPieceRepo from repoProvider on each get and
 * handing it to the constructor, so every call yields a new view model. The static create and
 * newInstance methods let callers build the factory or the view model directly.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.MySendPieceRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MySendPieceVmFactory implements Factory<MySendPieceVM> {
  public final Provider<MySendPieceRepo> repoProvider;

  public MySendPieceVmFactory(Provider<MySendPieceRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MySendPieceVM get() {
    return newInstance(repoProvider.get());
  }

  public static MySendPieceVM newInstance(MySendPieceRepo repo) {
    return new MySendPieceVM(repo);
  }

  public static MySendPieceVmFactory create(Provider<MySendPieceRepo> repoProvider) {
    return new MySendPieceVmFactory(repoProvider);
  }
}
