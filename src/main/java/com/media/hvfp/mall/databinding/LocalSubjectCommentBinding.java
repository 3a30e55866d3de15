/*
 * Binds the first-comment row layout: a ConstraintLayout root with time, stamp, nickname, comment
 * and reply text views and a shaped avatar image. inflate builds it from the layout resource and
 * calls bind. bind finds six children by ID in order and stops at the first missing one with a
 * NullPointerException naming it. The layout field is the cast root, so layout and rootView point
 * to one object.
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

public final class LocalSubjectCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTvTime;

  /**
   * Bound as a TextView, so the view found for iv_first_comment_stamp must be a TextView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivFirstCommentStamp;

  @NonNull
  public final ShapeableImageView ivFirstUserAvatar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvFirstComment;

  @NonNull
  public final TextView tvFirstNickname;

  @NonNull
  public final TextView tvFirstReply;

  public LocalSubjectCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTvTime, @NonNull TextView ivFirstCommentStamp,
      @NonNull ShapeableImageView ivFirstUserAvatar, @NonNull ConstraintLayout layout,
      @NonNull TextView tvFirstComment, @NonNull TextView tvFirstNickname,
      @NonNull TextView tvFirstReply) {
    this.rootView = rootView;
    this.firstTvTime = firstTvTime;
    this.ivFirstCommentStamp = ivFirstCommentStamp;
    this.ivFirstUserAvatar = ivFirstUserAvatar;
    this.layout = layout;
    this.tvFirstComment = tvFirstComment;
    this.tvFirstNickname = tvFirstNickname;
    this.tvFirstReply = tvFirstReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSubjectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSubjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is separate and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.local_subject_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSubjectCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If first_tvTime is present but iv_first_comment_stamp is not, id holds
      // R.id.iv_first_comment_stamp at the break and the thrown message names that entry.
      id = R.id.first_tvTime;
      TextView firstTvTime = ViewBindings.findChildViewById(rootView, id);
      if (firstTvTime == null) {
        break missingId;
      }

      id = R.id.iv_first_comment_stamp;
      TextView ivFirstCommentStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCommentStamp == null) {
        break missingId;
      }

      id = R.id.iv_first_user_avatar;
      ShapeableImageView ivFirstUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstUserAvatar == null) {
        break missingId;
      }

      // This cast sits between lookups without touching id, so a failing cast here throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_first_comment;
      TextView tvFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstComment == null) {
        break missingId;
      }

      id = R.id.tv_first_nickname;
      TextView tvFirstNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNickname == null) {
        break missingId;
      }

      id = R.id.tv_first_reply;
      TextView tvFirstReply = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReply == null) {
        break missingId;
      }

      return new LocalSubjectCommentBinding((ConstraintLayout) rootView, firstTvTime,
          ivFirstCommentStamp, ivFirstUserAvatar, layout, tvFirstComment, tvFirstNickname,
          tvFirstReply);
    }
    // Converts the failing int ID into its resource name so the message is readable. An ID these
    // resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
