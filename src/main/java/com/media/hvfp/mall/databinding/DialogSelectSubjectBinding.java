/*
 * Exposes the views of the dialog_select_subject layout as typed final fields, so callers reach
 * the close icon, the two option icons and their two row containers without repeated lookups. Both
 * inflate overloads end in bind. bind checks every required child before the constructor runs, so
 * a returned binding never holds a null field. The root must be a ConstraintLayout, and it is
 * exposed twice, as rootView and as rootConstraintLayout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/**
 * Every field is final and is set once by the constructor, and the binding keeps references to the
 * views in the inflated tree.
 */
public final class DialogSelectSubjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImageText;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llImageText;

  @NonNull
  public final LinearLayout llSendVideo;

  /**
   * Holds the same object as rootView, because bind passes the one root view, cast again, for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  public DialogSelectSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImageText, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llImageText, @NonNull LinearLayout llSendVideo,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImageText = ivImageText;
    this.ivVideo = ivVideo;
    this.llImageText = llImageText;
    this.llSendVideo = llSendVideo;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so that the root gets
    // layout params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(AppResources.Layout2.dialog_select_subject, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. Only a full pass reaches the return inside the block. For
    // example, if iv_image_text is absent, id equals AppResources.Id.iv_image_text at the break,
    // and iv_video and the later views are never searched.
    missingId: {
      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.iv_image_text;
      ImageView ivImageText = ViewBindings.findChildViewById(rootView, id);
      if (ivImageText == null) {
        break missingId;
      }

      id = AppResources.Id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.Id.ll_image_text;
      LinearLayout llImageText = ViewBindings.findChildViewById(rootView, id);
      if (llImageText == null) {
        break missingId;
      }

      id = AppResources.Id.ll_send_video;
      LinearLayout llSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSendVideo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new DialogSelectSubjectBinding((ConstraintLayout) rootView, ivClose, ivImageText,
          ivVideo, llImageText, llSendVideo, rootConstraintLayout);
    }
    // getResourceName returns the full package:type/entry name, so a missing close icon produces a
    // message ending in ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
