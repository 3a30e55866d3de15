/*
 * Declares the ActivityComponent entry point used to inject the fields of an AgreementActivity,
 * installed through Hilt's InstallIn annotation.
 */
package com.media.hvfp.mall.me.activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AgreementActivity.class
)
@GeneratedEntryPoint
public interface AgreementInjector {
  void injectAgreementActivity(AgreementActivity agreementActivity);
}
