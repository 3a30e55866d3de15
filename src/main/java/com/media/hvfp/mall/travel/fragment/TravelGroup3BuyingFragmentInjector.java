package com.media.hvfp.mall.travel.fragment;

import I1LI11.I1I_2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for TravelGroup3BuyingFg; inject fills that fragment's fields from I1I_2 bindings.
 */
@OriginatingElement(
    topLevelClass = TravelGroup3BuyingFg.class
)
@GeneratedEntryPoint
@InstallIn(I1I_2.class)
public interface TravelGroup3BuyingFragmentInjector {
  void inject(TravelGroup3BuyingFg arg0);
}
