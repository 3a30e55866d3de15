package com.media.hvfp.mall.msg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MsgActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MsgActivityInjector {
  void injectMsgActivity(MsgActivity activity);
}
