/*
 * Dagger entry point in the fragment component that injects SearchAllSubjectFragment's fields when
 * its Hilt base class casts the component to this type.
 */
package com.media.hvfp.mall.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAllSubjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchAllSubjectFragmentEntryPoint {
  void inject(SearchAllSubjectFragment fragment);
}
