/*
 * A Hilt entry point in the activity component; its single method lets the activity-scoped
 * component inject the fields of a StampCollectionMsgActivity.
 */
package com.media.hvfp.mall.msg.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StampCollectionMsgActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StampCollectionMsgActivityInjector {
  void injectStampCollectionMsgActivity(StampCollectionMsgActivity activity);
}
