/*
 * Hilt_UserLoginActivity.inject() casts the ActivityComponent to this interface and calls it to
 * fill a UserLoginActivity's fields.
 */
package com.media.hvfp.mall.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserLoginActivity.class
)
@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@GeneratedEntryPoint
public interface UserLoginActivityEntryPoint {
  void injectUserLoginActivity(UserLoginActivity arg0);
}
