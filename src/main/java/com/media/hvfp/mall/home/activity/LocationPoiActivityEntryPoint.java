/*
 * Declares the one method, installed in the activity component, that Hilt_LocationPoiActivity
 * calls after casting its get2 component to this interface to inject itself.
 */
package com.media.hvfp.mall.home.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 定位点活动入口点.
 */
@OriginatingElement(
        topLevelClass = LocationPoiActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationPoiActivityEntryPoint
{
    void injectLocationPoiActivity(LocationPoiActivity uiComponent);
}
