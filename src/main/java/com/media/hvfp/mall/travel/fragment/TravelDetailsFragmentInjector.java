/*
 * Hilt entry point installed in the fragment component: calling inject fills the @Inject members
 * of a given TravelDetailsFragment instance.
 */
package com.media.hvfp.mall.travel.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailsFragmentInjector {
  void inject(TravelDetailsFragment arg0);
}
