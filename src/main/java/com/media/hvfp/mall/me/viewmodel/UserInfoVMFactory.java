/*
 * Builds UserInfoVM instances for Dagger. get() reads a UserRepo from the held provider and passes
 * it to newInstance, which calls the constructor. create wraps a provider in a new factory.
 */
package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserInfoVMFactory implements Factory<UserInfoVM> {
  public final Provider<UserRepo> repoProvider;

  public UserInfoVMFactory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UserInfoVM get() {
    // The provider is asked again on every call.
    return newInstance(repoProvider.get());
  }

  public static UserInfoVMFactory create(Provider<UserRepo> repoProvider) {
    return new UserInfoVMFactory(repoProvider);
  }

  public static UserInfoVM newInstance(UserRepo repo) {
    return new UserInfoVM(repo);
  }
}
