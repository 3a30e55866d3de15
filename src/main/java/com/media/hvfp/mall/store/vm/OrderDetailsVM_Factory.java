/*
 * Dagger factory for OrderDetailsVM. It keeps providers for an OrderDetailsRepo and a Gson, and
 * each get() resolves both and builds a new view model through newInstance.
 */
package com.media.hvfp.mall.store.vm;

import com.google.gson.Gson;
import com.media.hvfp.mall.store.repo.OrderDetailsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsVM_Factory implements Factory<OrderDetailsVM> {
  /**
   * Kept as a provider so the repository is resolved on each get() rather than when the factory is
   * built.
   */
  public final Provider<OrderDetailsRepo> repoProvider;

  public final Provider<Gson> gsonProvider;

  public OrderDetailsVM_Factory(Provider<OrderDetailsRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderDetailsVM get() {
    // Nothing is cached here: each call builds a new OrderDetailsVM from whatever the two
    // providers return.
    return newInstance(repoProvider.get(), gsonProvider.get());
  }

  public static OrderDetailsVM_Factory create(Provider<OrderDetailsRepo> repoProvider,
      Provider<Gson> gsonProvider) {
    return new OrderDetailsVM_Factory(repoProvider, gsonProvider);
  }

  /**
   * Static constructor path that needs no factory instance; it passes the arguments through
   * unchanged.
   */
  public static OrderDetailsVM newInstance(OrderDetailsRepo repo, Gson gson) {
    return new OrderDetailsVM(repo, gson);
  }
}
