/*
 * Dagger entry point in the fragment component; a Hilt fragment base casts its component to this
 * type to inject SearchImageTextSubjectFragment's fields.
 */
package com.media.hvfp.mall.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchImageTextSubjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchImageTextSubjectFragmentEntryPoint {
  void inject(SearchImageTextSubjectFragment fragment);
}
