/*
 * Declares the one injection method, installed in the activity component, that
 * Hilt_SendVideoSubjectActivity calls with itself after casting its get2 component to this
 * interface.
 */
package com.media.hvfp.mall.home.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * SendVideoSubjectActivity入口点
 */
@OriginatingElement(
        topLevelClass = SendVideoSubjectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SendVideoSubjectActivityEntryPoint
{
    void injectSendVideoSubjectActivity(SendVideoSubjectActivity uiComponent);
}
