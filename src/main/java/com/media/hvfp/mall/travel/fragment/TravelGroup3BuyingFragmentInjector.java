/*
 * Hilt entry point installed in the fragment component; its single inject method performs member
 * injection on the TravelGroup3BuyingFg instance passed in.
 */
package com.media.hvfp.mall.travel.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelGroup3BuyingFg.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelGroup3BuyingFragmentInjector {
  void inject(TravelGroup3BuyingFg arg0);
}
