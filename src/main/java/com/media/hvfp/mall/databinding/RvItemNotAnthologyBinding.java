/*
 * Gives typed access to the child views of the rv_item_not_anthology layout, whose root is a
 * RelativeLayout, so callers need no lookups of their own. Both inflate methods turn the layout
 * resource into a view tree and pass it to bind. bind looks up eight child IDs in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first ID that is missing. The fields are final and are set only by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemNotAnthologyBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvTextContent;

  /**
   * Performs no checks of its own; bind calls it only after every lookup has returned a non-null
   * view.
   */
  public RvItemNotAnthologyBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivPlayer,
      @NonNull ImageView ivSelectImage, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvStamp, @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivPlayer = ivPlayer;
    this.ivSelectImage = ivSelectImage;
    this.ivUserAvatar = ivUserAvatar;
    this.tvNickname = tvNickname;
    this.tvStamp = tvStamp;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNotAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNotAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root rather than
    // parent, while a non-null parent still supplies the root's LayoutParams; attaching is done by
    // hand below.
    View root = inflater.inflate(AppResources.Layout2.rv_item_not_anthology, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNotAnthologyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; because
    // lookups run in this order, if fl_image and tv_stamp are both absent the message names
    // fl_image.
    missingId: {
      id = AppResources.Id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_image;
      // findChildViewById is generic, so if the view with this ID is not a ShapeableImageView the
      // assignment throws ClassCastException.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = AppResources.Id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.Id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = AppResources.Id.tv_text_content;
      TextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RvItemNotAnthologyBinding((RelativeLayout) rootView, flImage, ivImage, ivPlayer,
          ivSelectImage, ivUserAvatar, tvNickname, tvStamp, tvTextContent);
    }
    // getResourceName returns the full package:type/entry form, so a missing iv_player gives a
    // message ending in ":id/iv_player".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
