/*
 * Provides a Boolean tagged with the HiltViewModelMap.KeySet qualifier. The value comes from
 * TravelGroupBuyingFgVmModule.KeySetModule.provideKeyEntry each time get() runs. No fields are
 * kept, so create() returns the single INSTANCE from its holder class.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OtherPersonActivityInjector implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static OtherPersonActivityInjector create() {
    return KeySetFactoryHolder.getInstance();
  }

  public static boolean keySetValue() {
    return TravelGroupBuyingFgVmModule.KeySetModule.provideKeyEntry();
  }

  // Holds the single shared factory instance.
  public static final class KeySetFactoryHolder {
    /**
     * Built when the holder class is first initialized, which the JVM does once, so every
     * getInstance() call sees the same object.
     */
    public static final OtherPersonActivityInjector INSTANCE = new OtherPersonActivityInjector();

    public static OtherPersonActivityInjector getInstance() {
      return INSTANCE;
    }
  }
}
