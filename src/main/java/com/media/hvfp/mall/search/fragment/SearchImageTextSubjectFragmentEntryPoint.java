package com.media.hvfp.mall.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets the fragment base inject SearchImageTextSubjectFragment's fields from the fragment
 * component.
 */
@OriginatingElement(
    topLevelClass = SearchImageTextSubjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(DiComponents.FragmentComponent.class)
public interface SearchImageTextSubjectFragmentEntryPoint {
  void inject(SearchImageTextSubjectFragment fragment);
}
