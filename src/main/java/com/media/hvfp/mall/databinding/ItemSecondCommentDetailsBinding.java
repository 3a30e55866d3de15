/*
 * Binds item_second_comment_details, a ConstraintLayout root with five TextViews and one
 * ShapeableImageView, to final fields. bind checks iv_second_comment_stamp, iv_second_user_avatar,
 * tv_second_comment, tv_second_nickname, tv_second_reply and tv_second_time in that order. It
 * throws a NullPointerException naming the first absent id. Field names differ from the ids they
 * come from, so a layout change should be matched against the ids used in bind.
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

public final class ItemSecondCommentDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as TextView even though its id is iv_second_comment_stamp.
   */
  @NonNull
  public final TextView commentStamp;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  public ItemSecondCommentDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView commentStamp, @NonNull ShapeableImageView userAvatar,
      @NonNull TextView commentText, @NonNull TextView nickname, @NonNull TextView replyText,
      @NonNull TextView timeText) {
    this.root = root;
    this.commentStamp = commentStamp;
    this.userAvatar = userAvatar;
    this.commentText = commentText;
    this.nickname = nickname;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSecondCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true adds the view explicitly and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_second_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCommentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_second_comment_stamp;
      // findChildViewById's generic result is cast to TextView at this assignment, so the view
      // under this id must be a TextView or the lookup throws ClassCastException.
      TextView commentStamp = ViewBindings.findChildViewById(rootView, id);
      if (commentStamp == null) {
        break missingId;
      }

      id = R.id.iv_second_user_avatar;
      // Must be a ShapeableImageView in the layout for the same reason; a plain ImageView would
      // throw ClassCastException here.
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_second_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_second_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_second_reply;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tv_second_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups, so a wrong root type appears as a
      // ClassCastException, not as the missing-id message.
      return new ItemSecondCommentDetailsBinding((ConstraintLayout) rootView, commentStamp,
          userAvatar, commentText, nickname, replyText, timeText);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null;
    // getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
