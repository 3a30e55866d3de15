/*
 * Declares an entry point in the Hilt activity component; casting that component to this interface
 * lets a caller inject a CommentFinishActivity's members.
 */
package com.media.hvfp.mall.travel;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CommentFinishActivity.class
)
@GeneratedEntryPoint
public interface CommentFinishActivityEntryPoint {
  void inject(CommentFinishActivity CommentFinishActivity);
}
