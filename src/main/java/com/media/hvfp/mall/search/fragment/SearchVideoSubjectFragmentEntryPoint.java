/*
 * Dagger entry point in the fragment component; Hilt_SearchVideoSubjectFragment.inject casts its
 * component here to inject SearchVideoSubjectFragment's fields.
 */
package com.media.hvfp.mall.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchVideoSubjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchVideoSubjectFragmentEntryPoint {
  void inject(SearchVideoSubjectFragment fragment);
}
