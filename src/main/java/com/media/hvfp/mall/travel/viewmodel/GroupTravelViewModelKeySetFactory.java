/*
 * Supplies a Boolean for Hilt's ViewModel key set, with one shared factory kept in a nested
 * holder.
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
public final class GroupTravelViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideGroupTravelViewModelKey();
  }

  public static boolean provideGroupTravelViewModelKey() {
    // The value comes from TravelListVMModule.TravelListKeySetModule.provideTravelListKey, so
    // renaming or moving that method or its module breaks this class.
    return TravelListVMModule.TravelListKeySetModule.provideTravelListKey();
  }

  public static GroupTravelViewModelKeySetFactory getKeySetFactory() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily, once, when the holder class is first used.
     */
    public static final GroupTravelViewModelKeySetFactory INSTANCE 
        = new GroupTravelViewModelKeySetFactory();

    public static GroupTravelViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
