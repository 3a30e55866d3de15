/*
 * Binds the activity_comment_reply layout, with a RelativeLayout root, to five required child
 * views. The inflate methods inflate the layout and pass its root to bind, which can also be
 * called directly with an existing root. bind searches for the views in a fixed order and stops at
 * the first one missing. It then throws with that view's resource name, so a returned binding
 * holds all six views and none of them is null.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.R;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomComment;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final MaterialButton tvSendComment;

  /**
   * Keeps the given references with no checks. The guarantee that every view is present comes only
   * from bind.
   */
  public ActivityCommentReplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivModify,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBottomComment,
      @NonNull RecyclerView rvReply, @NonNull MaterialButton tvSendComment) {
    this.rootView = rootView;
    this.ivModify = ivModify;
    this.rlBottom = rlBottom;
    this.rlBottomComment = rlBottomComment;
    this.rvReply = rvReply;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view. The view is added afterwards only when asked, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // For example, if rl_bottom_comment is missing, iv_modify and rl_bottom are found and id is
      // R.id.rl_bottom_comment at the break. rv_reply and tv_send_comment are never searched.
      id = R.id.rl_bottom_comment;
      RelativeLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomComment == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      MaterialButton tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Another root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityCommentReplyBinding((RelativeLayout) rootView, ivModify, rlBottom,
          rlBottomComment, rvReply, tvSendComment);
    }
    // Runs only after a break and turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
