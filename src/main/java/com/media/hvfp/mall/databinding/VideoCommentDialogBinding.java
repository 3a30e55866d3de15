/*
 * Exposes the parts of a comment dialog layout as final fields: close button, input frame, emoji
 * and modify icons, a RecyclerView, a bottom comment bar and a count text. Either inflate overload
 * creates the layout and hands its root to bind. bind checks the seven children one by one in
 * declaration order and builds the holder only if all are present. The first missing child stops
 * the search, and its resource name goes into a NullPointerException. Because the fields are final
 * and set only in the constructor, a holder never points at a partial set of views.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class VideoCommentDialogBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, typed as ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout flCommentInput;

  @NonNull
  public final ImageView icEmoji;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlBottomComment;

  @NonNull
  public final TextView tvCommentNumber;

  public VideoCommentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout flCommentInput, @NonNull ImageView icEmoji, @NonNull ImageView ivModify,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlBottomComment,
      @NonNull TextView tvCommentNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flCommentInput = flCommentInput;
    this.icEmoji = icEmoji;
    this.ivModify = ivModify;
    this.mRecyclerView = mRecyclerView;
    this.rlBottomComment = rlBottomComment;
    this.tvCommentNumber = tvCommentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout itself rather than
    // parent. This is why bind can cast it to ConstraintLayout.
    View root = inflater.inflate(AppResources.Layout2.video_comment_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id left at the
    // lookup that failed.
    missingId: {
      id = AppResources.Id.btnClose;
      // findChildViewById searches the descendants of rootView, so an id placed on the root view
      // itself would not be found here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.Id.fl_comment_input;
      FrameLayout flCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (flCommentInput == null) {
        break missingId;
      }

      id = AppResources.Id.ic_emoji;
      ImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = AppResources.Id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so a view with this id but of a different
      // class fails with ClassCastException at this assignment rather than returning null.
      id = AppResources.Id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.rl_bottom_comment;
      RelativeLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomComment == null) {
        break missingId;
      }

      id = AppResources.Id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      // The root cast needs the inflated top-level view to be a ConstraintLayout.
      return new VideoCommentDialogBinding((ConstraintLayout) rootView, btnClose, flCommentInput,
          icEmoji, ivModify, mRecyclerView, rlBottomComment, tvCommentNumber);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
