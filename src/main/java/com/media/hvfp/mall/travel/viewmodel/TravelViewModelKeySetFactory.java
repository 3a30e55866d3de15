/*
 * Supplies a Boolean for Hilt's ViewModel key set: get boxes the value from the static provider,
 * and callers share one factory obtained from the nested holder.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
@DaggerGenerated
public final class TravelViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideTravelViewModelKey();
  }

  // Reads TravelOrdersFgVmModule.KeySetModule.provideKeyEntry(), so moving or renaming that module
  // breaks this class.
  public static boolean provideTravelViewModelKey() {
    return TravelOrdersFgVmModule.KeySetModule.provideKeyEntry();
  }

  public static TravelViewModelKeySetFactory getKeySetFactory() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized on the first getKeySetFactory call, creating this single
     * instance once without explicit locking.
     */
    public static final TravelViewModelKeySetFactory INSTANCE = new TravelViewModelKeySetFactory();

    public static TravelViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
