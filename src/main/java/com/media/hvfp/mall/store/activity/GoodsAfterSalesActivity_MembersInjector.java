/*
 * Sets GoodsAfterSalesActivity's gson field through Dagger members injection. The Provider is
 * stored once at construction, and it is asked for a Gson each time injectMembers runs.
 */
package com.media.hvfp.mall.store.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GoodsAfterSalesActivity_MembersInjector implements MembersInjector<GoodsAfterSalesActivity> {
  /**
   * Not read until injectMembers runs, so building the injector obtains no Gson.
   */
  public final Provider<com.google.gson.Gson> gsonProvider;

  public GoodsAfterSalesActivity_MembersInjector(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GoodsAfterSalesActivity> create(
      Provider<com.google.gson.Gson> gsonProvider) {
    return new GoodsAfterSalesActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(GoodsAfterSalesActivity instance) {
    // A new provider call happens on each injection, so whether instances are shared depends on
    // the provider's scoping.
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.media.hvfp.mall.store.activity.GoodsAfterSalesActivity.gson")
  public static void injectGson(GoodsAfterSalesActivity instance, com.google.gson.Gson gson) {
    // Writes the field directly, so gson must not be private and must be reachable from this
    // package.
    instance.gson = gson;
  }
}
