/*
 * Dagger entry point in the fragment component; Hilt_SearchUserFragment.inject casts its component
 * to this type to inject SearchUserFragment's fields.
 */
package com.media.hvfp.mall.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchUserFragmentEntryPoint {
  void inject(SearchUserFragment fragment);
}
