/*
 * Fills the gson field of LocalNearbyFragment. Each injectMembers call asks the provider for an
 * instance and passes it to injectGson, which assigns the field directly.
 */
package com.media.hvfp.mall.local.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalNearbyFragmentMembersInjector implements MembersInjector<LocalNearbyFragment> {
  /**
   * A provider is held rather than a Gson, so no instance is obtained until injectMembers runs.
   */
  public final Provider<Gson> gsonProvider;

  public LocalNearbyFragmentMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LocalNearbyFragment> create(
      Provider<Gson> gsonProvider) {
    return new LocalNearbyFragmentMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(LocalNearbyFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.media.hvfp.mall.local.fragment.LocalNearbyFragment.gson")
  public static void injectGson(LocalNearbyFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
