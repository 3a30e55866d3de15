/*
 * Hilt_ProxyActivity.injectOnce casts the activity's generated component to this interface and
 * calls injectProxyActivity, so that component must implement it.
 */
package com.media.hvfp.mall.deeplink;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Entry point through which Hilt injects {@link ProxyActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ProxyActivity.class)
@GeneratedEntryPoint
public interface ProxyActivityEntryPoint {
    
    void injectProxyActivity(ProxyActivity proxyActivity);
	
}
