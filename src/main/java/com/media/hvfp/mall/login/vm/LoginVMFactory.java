/*
 * Builds LoginVM instances for the dependency graph: get() takes a LoginRepo from the stored
 * provider on every call and passes it to provideLoginVM, so each call yields a new LoginVM with
 * whatever repository that provider returns at that moment.
 */
package com.media.hvfp.mall.login.vm;

import com.media.hvfp.mall.login.LoginRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoginVMFactory implements Factory<LoginVM> {
  public final Provider<LoginRepo> repoProvider;

  public LoginVMFactory(Provider<LoginRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LoginVM get() {
    return provideLoginVM(repoProvider.get());
  }

  public static LoginVMFactory create(Provider<LoginRepo> repoProvider) {
    return new LoginVMFactory(repoProvider);
  }

  public static LoginVM provideLoginVM(LoginRepo repo) {
    return new LoginVM(repo);
  }
}
