/*
 * Holds typed references to the FrameLayout root and ten child views of the activity_main layout,
 * including a BottomBar, a CircleProgressBar and an inner ConstraintLayout. Either inflate
 * overload leads to the three-argument one, which inflates the layout, adds it to the parent only
 * when asked, and hands the root to bind. bind looks up each child in a fixed order and returns a
 * binding only when all are present; otherwise it throws with the first absent ID. Fields are
 * final and set once per view tree.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;
import com.media.hvfp.mall.widget.bottombar.BottomBar;
import com.media.hvfp.mall.widget.view.CircleProgressBar;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Outermost view; it is distinct from the main field, which is a ConstraintLayout found under it
   * by ID.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivLook;

  @NonNull
  public final AppCompatImageView aivSend;

  @NonNull
  public final CircleProgressBar cpVideoCompress;

  /**
   * Looked up only within this binding's root, so sharing the fl_container ID with the login
   * layout does not mix the two.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTabVideoBg;

  @NonNull
  public final FrameLayout flVideoUpload;

  @NonNull
  public final BottomBar homeTab;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  /**
   * bind requires a child with ID main below the root; a ConstraintLayout at the root itself would
   * not satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvTextInfo;

  /**
   * Assigns without checks; bind guarantees non-null arguments before calling this.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivLook, @NonNull AppCompatImageView aivSend,
      @NonNull CircleProgressBar cpVideoCompress, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTabVideoBg, @NonNull FrameLayout flVideoUpload,
      @NonNull BottomBar homeTab, @NonNull ShapeableImageView ivVideoCover,
      @NonNull ConstraintLayout main, @NonNull TextView tvTextInfo) {
    this.rootView = rootView;
    this.aivLook = aivLook;
    this.aivSend = aivSend;
    this.cpVideoCompress = cpVideoCompress;
    this.flContainer = flContainer;
    this.flTabVideoBg = flTabVideoBg;
    this.flVideoUpload = flVideoUpload;
    this.homeTab = homeTab;
    this.ivVideoCover = ivVideoCover;
    this.main = main;
    this.tvTextInfo = tvTextInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always receives the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its ID.
    int id;
    // A break exits with id set to the failed lookup's ID; falling through to the return means all
    // ten children exist.
    missingId: {
      id = R.id.aiv_look;
      AppCompatImageView aivLook = ViewBindings.findChildViewById(rootView, id);
      if (aivLook == null) {
        break missingId;
      }

      id = R.id.aiv_send;
      AppCompatImageView aivSend = ViewBindings.findChildViewById(rootView, id);
      if (aivSend == null) {
        break missingId;
      }

      id = R.id.cp_video_compress;
      CircleProgressBar cpVideoCompress = ViewBindings.findChildViewById(rootView, id);
      if (cpVideoCompress == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_tab_video_bg;
      FrameLayout flTabVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (flTabVideoBg == null) {
        break missingId;
      }

      id = R.id.fl_video_upload;
      FrameLayout flVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (flVideoUpload == null) {
        break missingId;
      }

      id = R.id.home_tab;
      BottomBar homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_text_info;
      TextView tvTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, aivLook, aivSend, cpVideoCompress,
          flContainer, flTabVideoBg, flVideoUpload, homeTab, ivVideoCover, main, tvTextInfo);
    }
    // Example: with both home_tab and tv_text_info absent, home_tab is checked first, so the
    // message names home_tab's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
