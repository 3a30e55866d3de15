package com.media.hvfp.mall.travel.fragment;

import I1LI11.I1I_2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point tied to TravelOrdersFragmeng; inject fills that fragment's fields from I1I_2
 * bindings.
 */
@OriginatingElement(
    topLevelClass = TravelOrdersFragmeng.class
)
@GeneratedEntryPoint
@InstallIn(I1I_2.class)
public interface TravelOrdersFragmentInjector {
  void inject(TravelOrdersFragmeng arg0);
}
