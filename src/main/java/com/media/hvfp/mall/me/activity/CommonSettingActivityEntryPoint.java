/*
 * Declares the method that the activity-level Hilt component calls to fill the injected fields of
 * a CommonSettingActivity instance.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@OriginatingElement(
        topLevelClass = CommonSettingActivity.class
)
@GeneratedEntryPoint
public interface CommonSettingActivityEntryPoint {
    void injectCommonSettingActivity(CommonSettingActivity activity);
}
