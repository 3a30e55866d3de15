/*
 * Dagger entry point in the fragment component, used by the fragment's Hilt base to inject
 * SearchSubjectFragment's fields after casting the component.
 */
package com.media.hvfp.mall.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchSubjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchSubjectFragmentEntryPoint {
  void inject(SearchSubjectFragment fragment);
}
