/*
 * Installed in the fragment component; Hilt_StoreHomeFragment casts the component returned by get2
 * to this type and calls its single method to inject a StoreHomeFragment.
 */
package com.media.hvfp.mall.store;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StoreHomeFragment.class
)
public interface StoreHomeFragmentEntryPoint {
  void injectStoreHomeFragment(StoreHomeFragment storeHomeFragment);
}
