/*
 * Entry point on the ActivityComponent; Hilt_ShippingAddressActivity casts its component to it and
 * calls its method to inject ShippingAddressActivity fields.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ShippingAddressActivity.class
)
@GeneratedEntryPoint
public interface ShippingAddressInjector {
  void injectShippingAddressActivity(ShippingAddressActivity shippingAddressActivity);
}
