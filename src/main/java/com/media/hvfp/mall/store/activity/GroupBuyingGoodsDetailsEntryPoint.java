/*
 * Lets Hilt's activity component fill the injected members of a GroupBuyingGoodsDetailsActivity
 * through a single inject call.
 */
package com.media.hvfp.mall.store.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GroupBuyingGoodsDetailsActivity.class
)
public interface GroupBuyingGoodsDetailsEntryPoint {
  /**
   * Assigns the activity's injected fields from bindings in the activity component.
   */
  void inject(GroupBuyingGoodsDetailsActivity activity);
}
