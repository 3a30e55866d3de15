/*
 * Declares the single method, installed in the activity component, that Hilt_SendSubjectActivity
 * calls with itself after casting the get2 component to this interface.
 */
package com.media.hvfp.mall.home.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * SendSubjectActivity入口点
 */
@OriginatingElement(
        topLevelClass = SendSubjectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SendSubjectActivityEntryPoint
{
    void injectSendSubjectActivity(SendSubjectActivity uiComponent);
}
