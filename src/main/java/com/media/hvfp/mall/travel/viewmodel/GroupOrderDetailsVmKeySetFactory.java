/*
 * Supplies a Boolean, qualified as a HiltViewModelMap.KeySet entry, by calling
 * GroupOrderDetailsVmModule.KeySetModule.provideKeyEntry, so the value is decided there. The
 * factory keeps no state, so create() returns one shared holder instance and get() goes through
 * the same static path each time.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GroupOrderDetailsVmKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  /**
   * Returns the holder's instance rather than a new object; with no fields to hold, one instance
   * serves every caller.
   */
  public static GroupOrderDetailsVmKeySetFactory create() {
    return KeySetFactoryHolder.getInstance();
  }

  public static boolean keySetValue() {
    return GroupOrderDetailsVmModule.KeySetModule.provideKeyEntry();
  }

  // Holds the single shared factory instance.
  public static final class KeySetFactoryHolder {
    public static final GroupOrderDetailsVmKeySetFactory INSTANCE = new GroupOrderDetailsVmKeySetFactory();

    public static GroupOrderDetailsVmKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
