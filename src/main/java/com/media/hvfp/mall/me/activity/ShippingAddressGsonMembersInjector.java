/*
 * Sets the gson field of a ShippingAddressActivity: injectMembers pulls a Gson from the provider
 * held since construction and passes it to the static injectGson, which can also be called
 * directly with a Gson already in hand.
 */
package com.media.hvfp.mall.me.activity;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShippingAddressGsonMembersInjector implements MembersInjector<ShippingAddressActivity> {
  public final Provider<Gson> gsonProvider;

  public ShippingAddressGsonMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ShippingAddressActivity> create(Provider<Gson> gsonProvider) {
    return new ShippingAddressGsonMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ShippingAddressActivity instance) {
    // The provider is queried on every injectMembers call; whether each call yields the same Gson
    // is decided by the provider.
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.media.hvfp.mall.me.activity.ShippingAddressActivity.gson")
  public static void injectGson(ShippingAddressActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
