/*
 * Hilt_SearchActivity casts its activity component to this type and calls injectSearchActivity to
 * fill a SearchActivity's injected fields.
 */
package com.media.hvfp.mall.search;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchActivityInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
