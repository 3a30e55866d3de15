/*
 * Declares the Hilt entry point, installed in the fragment component, through which Dagger injects
 * the members of an OtherPersonPieceFragment instance.
 */
package com.media.hvfp.mall.me.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = OtherPersonPieceFragment.class)
public interface OtherPersonPieceFragmentEntryPoint {
    void injectOtherPersonPieceFragment(OtherPersonPieceFragment otherPersonPieceFragment);
}
