/*
 * Fills NearbyVideoFragment's gson field. The constructor, or create, stores a Gson provider.
 * injectMembers pulls an instance from that provider on each call and assigns it through
 * injectGson.
 */
package com.media.hvfp.mall.player;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NearbyVideoFragmentMembersInjector implements MembersInjector<NearbyVideoFragment> {
   public final Provider<Gson> gsonProvider;

   public NearbyVideoFragmentMembersInjector(Provider<Gson> gsonProvider) {
      this.gsonProvider = gsonProvider;
   }

   public static MembersInjector<NearbyVideoFragment> create(Provider<Gson> gsonProvider) {
      return new NearbyVideoFragmentMembersInjector(gsonProvider);
   }

   @InjectedFieldSignature("com.media.hvfp.mall.player.NearbyVideoFragment.gson")
   public static void injectGson(NearbyVideoFragment instance, Gson gson) {
      instance.gson = gson;
   }

   @Override
   public void injectMembers(NearbyVideoFragment instance) {
      // The provider is queried on every call, so whether fragments share one Gson depends on how
      // the provider is bound.
      injectGson(instance, gsonProvider.get());
   }
}
