/*
 * Declares the method that the activity-level Hilt component calls to fill the injected fields of
 * a PersonDetailsActivity instance.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@OriginatingElement(
        topLevelClass = PersonDetailsActivity.class
)
@GeneratedEntryPoint
public interface PersonDetailsActivityEntryPoint {
    void injectPersonDetailsActivity(PersonDetailsActivity activity);
}
