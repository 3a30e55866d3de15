/*
 * Declares the one method a fragment-scoped Hilt component exposes to inject FollowVideoFragment's
 * members, with that fragment recorded as its originating class.
 */
package com.media.hvfp.mall.player;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = FollowVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FollowVideoFragmentInjector {
   void injectFollowVideoFragment(FollowVideoFragment followVideoFragment);
}
