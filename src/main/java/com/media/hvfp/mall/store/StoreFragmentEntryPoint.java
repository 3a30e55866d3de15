/*
 * Installed in the fragment component; Hilt_StoreFragment casts the component from get2 to this
 * type and calls its one method to inject a StoreFragment.
 */
package com.media.hvfp.mall.store;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StoreFragment.class
)
public interface StoreFragmentEntryPoint {
  void injectStoreFragment(StoreFragment storeFragment);
}
