/*
 * Activity-component entry point: Hilt_MainActivity.inject() casts its component to this type to
 * fill MainActivity's injected fields.
 */
package com.media.mall;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MainActivityEntryPoint {
  void inject(MainActivity activity);
}
