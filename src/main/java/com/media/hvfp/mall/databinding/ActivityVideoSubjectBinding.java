/*
 * Binds the activity_video_subject layout to its FrameLayout root, a FrameLayout container and a
 * back ImageView. inflate loads the layout and calls bind. bind checks fl_container first and then
 * iv_back, and either returns a binding with both set or throws a NullPointerException naming the
 * first absent id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class ActivityVideoSubjectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout found by id fl_container under the root. It is distinct from rootView, which is
   * also a FrameLayout.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  public ActivityVideoSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent=false the view stays detached until the addView below, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_video_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // If both ids were absent, the exception would name fl_container, because it is checked
      // first.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This runs only when both lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityVideoSubjectBinding((FrameLayout) rootView, flContainer, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
