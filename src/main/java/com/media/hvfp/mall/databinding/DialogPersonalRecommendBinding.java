/*
 * Binds dialog_personal_recommend, a ConstraintLayout root holding one ImageView, two
 * MaterialButtons and three TextViews, to final fields. The static inflate methods create the tree
 * and pass its root to bind. bind checks the six children by id one after another and constructs
 * the binding only when every lookup succeeded. Otherwise it throws NullPointerException with the
 * resource name of the first gap. The binding keeps no other state and sets no listeners.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class DialogPersonalRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this view. Its type must match the layout's root element, because bind casts
   * the root to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as MaterialButton, so the view with id tv_close_recommend must be a MaterialButton or
   * a subclass. The generic lookup is cast at assignment in bind, so a mismatch shows up there as
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton tvCloseRecommend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MaterialButton tvKeepOpen;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public DialogPersonalRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaterialButton tvCloseRecommend,
      @NonNull TextView tvContent, @NonNull MaterialButton tvKeepOpen, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCloseRecommend = tvCloseRecommend;
    this.tvContent = tvContent;
    this.tvKeepOpen = tvKeepOpen;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params, and the
    // manual addView below handles attaching.
    View root = inflater.inflate(AppResources.Layout2.dialog_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Ids are tried in the order iv_close, tv_close_recommend, tv_content, tv_keep_open, tv_tip,
    // tv_title. For example, if tv_tip and tv_title are both absent, the error names tv_tip.
    missingId: {
      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.tv_close_recommend;
      MaterialButton tvCloseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseRecommend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_keep_open;
      MaterialButton tvKeepOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepOpen == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPersonalRecommendBinding((ConstraintLayout) rootView, ivClose,
          tvCloseRecommend, tvContent, tvKeepOpen, tvTip, tvTitle);
    }
    // The message is the fixed prefix plus the full resource name, e.g. one ending in id/tv_tip
    // when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
