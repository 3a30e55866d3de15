/*
 * Declares the Hilt entry point, installed in the fragment component, through which Dagger injects
 * the members of each CollectionContainerFragmentV2 instance it receives.
 */
package com.media.hvfp.mall.me.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = CollectionContainerFragmentV2.class)
public interface CollectionContainerFragmentV2EntryPoint {
    void injectCollectionContainerFragmentV2(CollectionContainerFragmentV2 collectionContainerFragmentV2);
}
