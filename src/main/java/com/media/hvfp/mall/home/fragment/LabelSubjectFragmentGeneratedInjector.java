/*
 * Declares the entry point the fragment component exposes for injecting a LabelSubjectFragment;
 * Hilt_LabelSubjectFragment casts its generated component to this type and calls inject.
 */
package com.media.hvfp.mall.home.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LabelSubjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LabelSubjectFragmentGeneratedInjector {
  void inject(LabelSubjectFragment labelSubjectFragment);
}
