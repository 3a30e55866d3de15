/*
 * Declares the single method, installed in the activity component, through which
 * Hilt_LabelSubjectActivity injects itself after casting the component from get2 to this type.
 */
package com.media.hvfp.mall.home.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 标签主题活动入口点.
 */
@OriginatingElement(
        topLevelClass = LabelSubjectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LabelSubjectActivityEntryPoint
{
    void injectLabelSubjectActivity(LabelSubjectActivity uiComponent);
}
