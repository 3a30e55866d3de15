/*
 * Declares the Hilt entry point, installed in the fragment component, that lets Dagger inject
 * members into a CollectionGoodsFragment instance.
 */
package com.media.hvfp.mall.me.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = CollectionGoodsFragment.class)
public interface CollectionGoodsFragmentEntryPoint {
    void injectCollectionGoodsFragment(CollectionGoodsFragment collectionGoodsFragment);
}
