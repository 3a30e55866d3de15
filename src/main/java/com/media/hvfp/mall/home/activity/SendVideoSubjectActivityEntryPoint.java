package com.media.hvfp.mall.home.activity;

import I1LI11.IL1Iii_2;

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
@InstallIn(IL1Iii_2.class)
public interface SendVideoSubjectActivityEntryPoint
{
    /**
     * Called from Hilt_SendVideoSubjectActivity.inject(), at most once per activity instance.
     */
    void injectSendVideoSubjectActivity(SendVideoSubjectActivity uiComponent);
}
