/*
 * Binds a ConstraintLayout-rooted layout with two ShapeableImageViews, three TextViews (time,
 * type, nickname) and a divider View. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves each child by id in sequence and either returns a fully populated binding or
 * throws, naming the first id it could not find.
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

public final class LayoutItemSubjectMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ShapeableImageView msgImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final View line;

  public LayoutItemSubjectMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull ShapeableImageView msgImage,
      @NonNull TextView time, @NonNull TextView type, @NonNull TextView userNickname,
      @NonNull View line) {
    this.rootView = rootView;
    this.cover = cover;
    this.msgImage = msgImage;
    this.time = time;
    this.type = type;
    this.userNickname = userNickname;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSubjectMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in XML are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSubjectMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the view is added exactly
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.layout_item_subject_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSubjectMsgBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_msg_image;
      ShapeableImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      // All six children exist here. The cast to ConstraintLayout throws ClassCastException for
      // any other root type.
      return new LayoutItemSubjectMsgBinding((ConstraintLayout) rootView, cover, msgImage, time,
          type, userNickname, line);
    }
    // Example: if iv_msg_image is absent, the search stops right after iv_cover and the message
    // names iv_msg_image, whatever else is missing later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
