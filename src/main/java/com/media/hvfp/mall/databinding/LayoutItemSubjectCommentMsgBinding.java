/*
 * Binds a ConstraintLayout-rooted layout holding two ShapeableImageViews, four TextViews and a
 * divider View. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by id in a fixed order and throws if any is absent, so a binding it returns has every field set.
 * The constructor itself does no checks, and only bind enforces that the views are present.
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

public final class LayoutItemSubjectCommentMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ShapeableImageView msgImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final View line;

  public LayoutItemSubjectCommentMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull ShapeableImageView msgImage,
      @NonNull TextView content, @NonNull TextView replyComment, @NonNull TextView time,
      @NonNull TextView userNickname, @NonNull View line) {
    this.rootView = rootView;
    this.cover = cover;
    this.msgImage = msgImage;
    this.content = content;
    this.replyComment = replyComment;
    this.time = time;
    this.userNickname = userNickname;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSubjectCommentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSubjectCommentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent true requires a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_item_subject_comment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSubjectCommentMsgBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was being searched.
    missingId: {
      id = R.id.iv_cover;
      // Each lookup searches under rootView by id and yields null when nothing matches, which
      // triggers the break.
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_msg_image;
      ShapeableImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all seven children were found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutItemSubjectCommentMsgBinding((ConstraintLayout) rootView, cover, msgImage,
          content, replyComment, time, userNickname, line);
    }
    // id holds the first id found missing in lookup order. With both tv_content and view_line
    // absent, tv_content is reported and view_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Here the NullPointerException reports a missing child view rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
