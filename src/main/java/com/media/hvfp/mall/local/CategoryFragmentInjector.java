/*
 * Entry point in the fragment component. Hilt_CategoryFragment casts its component to this type
 * and calls injectCategoryFragment to fill the fragment's injected members.
 */
package com.media.hvfp.mall.local;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component injector for CategoryFragment
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CategoryFragment.class
)
@GeneratedEntryPoint
public interface CategoryFragmentInjector {
  void injectCategoryFragment(CategoryFragment fragment);
}
