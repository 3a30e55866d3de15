/*
 * Makes PickupPointVM objects from one StoreRepo: get reads the repo provider at call time and
 * hands the result to newInstance, which invokes the constructor. create is the entry point the
 * generated component uses.
 */
package com.media.hvfp.mall.store.vm;

import com.media.hvfp.mall.store.repo.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickupPointVMFactory implements Factory<PickupPointVM> {
  public final Provider<StoreRepo> repoProvider;

  /**
   * Only stores the provider, and no repo is built yet.
   */
  public PickupPointVMFactory(Provider<StoreRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PickupPointVM get() {
    return newInstance(repoProvider.get());
  }

  public static PickupPointVMFactory create(Provider<StoreRepo> repoProvider) {
    return new PickupPointVMFactory(repoProvider);
  }

  public static PickupPointVM newInstance(StoreRepo repo) {
    return new PickupPointVM(repo);
  }
}
