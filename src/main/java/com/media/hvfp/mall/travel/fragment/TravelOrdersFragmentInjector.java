/*
 * Fragment-component entry point for Hilt; inject takes a TravelOrdersFragmeng and fills its
 * @Inject members from that component's bindings.
 */
package com.media.hvfp.mall.travel.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelOrdersFragmeng.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelOrdersFragmentInjector {
  void inject(TravelOrdersFragmeng arg0);
}
