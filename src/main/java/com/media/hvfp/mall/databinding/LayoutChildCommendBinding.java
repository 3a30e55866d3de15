/*
 * Holds the views of a child comment row. inflate builds the tree, and bind finds seven children
 * by id: a frame container, an avatar image, an expandable comment text and several text labels.
 * bind stores them with the ConstraintLayout root. A binding is returned only after every lookup
 * succeeds, so callers can use any field without a null check. The fields are final, so one
 * instance stays tied to the single tree it was bound to.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.expandtext.ExpandableTextView;

public final class LayoutChildCommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final TextView childStamp;

  @NonNull
  public final ShapeableImageView childAvatar;

  @NonNull
  public final ExpandableTextView childComment;

  @NonNull
  public final TextView childNickname;

  @NonNull
  public final TextView childReply;

  @NonNull
  public final TextView childTime;

  public LayoutChildCommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commentContainer, @NonNull TextView childStamp,
      @NonNull ShapeableImageView childAvatar, @NonNull ExpandableTextView childComment,
      @NonNull TextView childNickname, @NonNull TextView childReply, @NonNull TextView childTime) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.childStamp = childStamp;
    this.childAvatar = childAvatar;
    this.childComment = childComment;
    this.childNickname = childNickname;
    this.childReply = childReply;
    this.childTime = childTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent and no attaching, so the caller adds getRoot() wherever
    // the row belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The add below happens only for
    // attachToParent true, and then requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.layout_child_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildCommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that failed. For
    // example, if the avatar is missing, the container and stamp lookups pass and the thrown
    // message names iv_child_user_avatar.
    missingId: {
      id = AppResources.Id.fl_child_comment;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = AppResources.Id.iv_child_comment_stamp;
      TextView childStamp = ViewBindings.findChildViewById(rootView, id);
      if (childStamp == null) {
        break missingId;
      }

      id = AppResources.Id.iv_child_user_avatar;
      ShapeableImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_child_comment;
      // findChildViewById is generic, so the cast to ExpandableTextView happens at this
      // assignment, and a view of another type under this id fails with ClassCastException rather
      // than returning null.
      ExpandableTextView childComment = ViewBindings.findChildViewById(rootView, id);
      if (childComment == null) {
        break missingId;
      }

      id = AppResources.Id.tv_child_nickname;
      TextView childNickname = ViewBindings.findChildViewById(rootView, id);
      if (childNickname == null) {
        break missingId;
      }

      id = AppResources.Id.tv_child_reply;
      TextView childReply = ViewBindings.findChildViewById(rootView, id);
      if (childReply == null) {
        break missingId;
      }

      id = AppResources.Id.tv_child_time;
      TextView childTime = ViewBindings.findChildViewById(rootView, id);
      if (childTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast fails if the layout root
      // is not a ConstraintLayout.
      return new LayoutChildCommendBinding((ConstraintLayout) rootView, commentContainer,
          childStamp, childAvatar, childComment, childNickname, childReply, childTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
