/*
 * Declares a Hilt entry point installed in the activity component; its inject method fills the
 * injectable members of a SearchGoodsActivity.
 */
package com.media.hvfp.mall.store.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchGoodsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchGoodsEntryPoint {
  void inject(SearchGoodsActivity arg0);
}
