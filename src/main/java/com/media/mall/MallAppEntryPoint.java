/*
 * Singleton-component entry point: Hilt_MallApplication.inject() casts its component to this type
 * to fill MallApp's fields.
 */
package com.media.mall;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MallApp.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface MallAppEntryPoint {
  void inject(MallApp mallApp);
}
