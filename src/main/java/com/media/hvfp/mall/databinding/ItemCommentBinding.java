/*
 * Binds item_comment, a RelativeLayout root holding two ImageViews, two ShapeableImageViews and a
 * TextView, to final fields. bind checks iv_delete_image, iv_image, iv_video, siv_image and
 * tv_text_image in that order. It stops at the first one that is absent and throws a
 * NullPointerException naming it. contentLayout is not looked up; it is the root view cast again,
 * so it and root are the same object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Found by R.id.iv_image; siv is a separate ShapeableImageView found by R.id.siv_image, so the
   * two must not be swapped when the layout changes.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView video;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView textImage;

  public ItemCommentBinding(@NonNull RelativeLayout root, @NonNull ImageView deleteImage,
      @NonNull ShapeableImageView image, @NonNull ImageView video,
      @NonNull RelativeLayout contentLayout, @NonNull ShapeableImageView siv,
      @NonNull TextView textImage) {
    this.root = root;
    this.deleteImage = deleteImage;
    this.image = image;
    this.video = video;
    this.contentLayout = contentLayout;
    this.siv = siv;
    this.textImage = textImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false here; attachToParent
    // true then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic result of findChildViewById is cast to ShapeableImageView at this assignment,
      // so a plain ImageView under iv_image would throw ClassCastException.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Cast after three lookups have succeeded; a non-RelativeLayout root fails here with a
      // ClassCastException, not with the missing-id message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.siv_image;
      ShapeableImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.tv_text_image;
      TextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      // rootView is cast a second time for root, so root and contentLayout hold the same
      // reference.
      return new ItemCommentBinding((RelativeLayout) rootView, deleteImage, image, video,
          contentLayout, siv, textImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
