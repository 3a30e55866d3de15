package com.media.hvfp.mall.widget;

/**
 * 保留占位类.
 */
public final class ReservedStub {}
