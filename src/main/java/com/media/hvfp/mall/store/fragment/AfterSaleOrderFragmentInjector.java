/*
 * Entry point in the fragment component with one method; the matching Hilt_ base class casts its
 * component to this type and calls it once per instance.
 */
package com.media.hvfp.mall.store.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({
    FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = AfterSaleOrderFragment.class
)
public interface AfterSaleOrderFragmentInjector {
  void injectAfterSaleOrderFragment(AfterSaleOrderFragment fragment);
}
