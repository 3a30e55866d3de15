/*
 * Gives the activity-level Hilt component a single method that performs member injection on an
 * OtherPersonActivity instance.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@OriginatingElement(
        topLevelClass = OtherPersonActivity.class
)
@GeneratedEntryPoint
public interface OtherPersonActivityEntryPoint {
    void injectOtherPersonActivity(OtherPersonActivity activity);
}
