/*
 * Binds a list item of the local home feed: a RelativeLayout root holding an image frame, a shaped
 * image, a play icon, an avatar and four text views. inflate creates the item from its layout
 * resource and passes the root to bind, which locates the eight children by ID in declaration
 * order. All eight are required. The first absent one stops the search, and bind throws a
 * NullPointerException whose message carries that ID's resource name.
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
import com.media.mall.R;

public final class LocalHomeRvItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvTextContent;

  /**
   * Stores references only. Instances from bind are guaranteed non-null arguments, because bind
   * checks each lookup first.
   */
  public LocalHomeRvItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivPlayer,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvReview, @NonNull TextView tvStamp, @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivPlayer = ivPlayer;
    this.ivUserAvatar = ivUserAvatar;
    this.tvNickname = tvNickname;
    this.tvReview = tvReview;
    this.tvStamp = tvStamp;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalHomeRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalHomeRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent's LayoutParams be generated without adding the view. The
    // addView below attaches only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.local_home_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalHomeRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error. If fl_image and iv_image are found but iv_player is absent, the
      // break leaves id at R.id.iv_player and the message names iv_player, even if later views are
      // missing too.
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The lookup's result type is inferred from the variable. A view with this ID that is not a
      // ShapeableImageView therefore causes a ClassCastException rather than the missing-view
      // error.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = R.id.tv_text_content;
      TextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the root cast requires a RelativeLayout.
      return new LocalHomeRvItemBinding((RelativeLayout) rootView, flImage, ivImage, ivPlayer,
          ivUserAvatar, tvNickname, tvReview, tvStamp, tvTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
