/*
 * Fills VideoPlayerFragment's gson field. The constructor, or create, stores a Gson provider.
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
public final class VideoPlayerFragmentMembersInjector implements MembersInjector<VideoPlayerFragment> {
   public final Provider<Gson> gsonProvider;

   public VideoPlayerFragmentMembersInjector(Provider<Gson> gsonProvider) {
      this.gsonProvider = gsonProvider;
   }

   public static MembersInjector<VideoPlayerFragment> create(Provider<Gson> gsonProvider) {
      return new VideoPlayerFragmentMembersInjector(gsonProvider);
   }

   @InjectedFieldSignature("com.media.hvfp.mall.player.VideoPlayerFragment.gson")
   public static void injectGson(VideoPlayerFragment instance, Gson gson) {
      instance.gson = gson;
   }

   @Override
   public void injectMembers(VideoPlayerFragment instance) {
      // The provider is queried on every call, so whether fragments share one Gson depends on how
      // the provider is bound.
      injectGson(instance, gsonProvider.get());
   }
}
