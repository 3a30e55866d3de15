/*
 * Declares the Hilt entry point that Hilt_UserInfoModifyFragment casts its component to, so Dagger
 * can inject a UserInfoModifyFragment.
 */
package com.media.hvfp.mall.me.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = UserInfoModifyFragment.class)
public interface UserInfoModifyFragmentEntryPoint {
    void injectUserInfoModifyFragment(UserInfoModifyFragment userInfoModifyFragment);
}
