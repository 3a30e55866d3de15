/*
 * Binds the activity_launcher layout, a ConstraintLayout root holding one ImageView, and fails
 * with a named error if that image view is missing.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenterLogo;

  public ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenterLogo) {
    this.rootView = rootView;
    this.ivCenterLogo = ivCenterLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below; a given parent only lends layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_launcher, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check replaces the labeled-block pattern, and the
    // id to report is already in hand.
    int id = AppResources.Id.iv_center_logo;
    ImageView ivCenterLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivCenterLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityLauncherBinding((ConstraintLayout) rootView, ivCenterLogo);
  }
}
