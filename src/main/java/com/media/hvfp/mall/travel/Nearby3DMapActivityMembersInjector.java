/*
 * MembersInjector that sets Nearby3DMapActivity's gson field from a Gson provider supplied at
 * construction. create() and the constructor do the same thing. injectMembers fetches a Gson from
 * the provider and hands it to the static injectGson, which assigns the field directly.
 */
package com.media.hvfp.mall.travel;

import dagger.MembersInjector;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Nearby3DMapActivityMembersInjector implements MembersInjector<Nearby3DMapActivity> {
  public final Provider<Gson> gsonProvider;

  public Nearby3DMapActivityMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Nearby3DMapActivity> create(
      Provider<Gson> gsonProvider) {
    return new Nearby3DMapActivityMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(Nearby3DMapActivity instance) {
    // The provider is queried on every call, so whether instances share one Gson depends on the
    // binding's scope.
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.media.hvfp.mall.travel.Nearby3DMapActivity.gson")
  public static void injectGson(Nearby3DMapActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
