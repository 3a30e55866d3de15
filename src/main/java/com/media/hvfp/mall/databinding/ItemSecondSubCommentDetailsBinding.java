/*
 * Holds typed references to the six child views of the item_second_sub_comment_details layout
 * under its ConstraintLayout root: an avatar ShapeableImageView and five TextViews, one of which
 * is ivSubCommentStamp. Both inflate overloads end in bind, which looks up every child and builds
 * the binding only when all six are present. A constructed instance therefore never holds a null
 * field.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ItemSecondSubCommentDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a TextView despite its iv prefix. The lookup in bind is typed to match, so callers
   * must treat it as a TextView.
   */
  @NonNull
  public final TextView ivSubCommentStamp;

  @NonNull
  public final ShapeableImageView ivSubUserAvatar;

  @NonNull
  public final TextView tvSubComment;

  @NonNull
  public final TextView tvSubNickname;

  @NonNull
  public final TextView tvSubReply;

  @NonNull
  public final TextView tvSubTime;

  public ItemSecondSubCommentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivSubCommentStamp, @NonNull ShapeableImageView ivSubUserAvatar,
      @NonNull TextView tvSubComment, @NonNull TextView tvSubNickname, @NonNull TextView tvSubReply,
      @NonNull TextView tvSubTime) {
    this.rootView = rootView;
    this.ivSubCommentStamp = ivSubCommentStamp;
    this.ivSubUserAvatar = ivSubUserAvatar;
    this.tvSubComment = tvSubComment;
    this.tvSubNickname = tvSubNickname;
    this.tvSubReply = tvSubReply;
    this.tvSubTime = tvSubTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondSubCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondSubCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root itself is returned rather than the parent.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_second_sub_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondSubCommentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, stamp first and time last. The first null one breaks
    // out with id still set to it, so only that view is reported even if later ones are missing
    // too.
    missingId: {
      id = R.id.iv_sub_comment_stamp;
      TextView ivSubCommentStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCommentStamp == null) {
        break missingId;
      }

      id = R.id.iv_sub_user_avatar;
      ShapeableImageView ivSubUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSubUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_sub_comment;
      TextView tvSubComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubComment == null) {
        break missingId;
      }

      id = R.id.tv_sub_nickname;
      TextView tvSubNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNickname == null) {
        break missingId;
      }

      id = R.id.tv_sub_reply;
      TextView tvSubReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSubReply == null) {
        break missingId;
      }

      id = R.id.tv_sub_time;
      TextView tvSubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error below.
      return new ItemSecondSubCommentDetailsBinding((ConstraintLayout) rootView, ivSubCommentStamp,
          ivSubUserAvatar, tvSubComment, tvSubNickname, tvSubReply, tvSubTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
