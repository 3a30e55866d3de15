/*
 * Binds the rv_item_sreach row layout, which has a FrameLayout, two image views and three
 * TextViews, to final fields for direct access. inflate builds the tree from the layout and
 * delegates to bind, which can also be used on a root view inflated elsewhere. bind resolves all
 * six children in a fixed order and only builds an instance when every one is present. Otherwise
 * it throws, naming the first child it could not find.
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

public final class RvItemSreachBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvTextContent;

  /**
   * Stores the six children and the root as given, without checks. bind is what guarantees that
   * each argument was found under the same root.
   */
  public RvItemSreachBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivPlayer, @NonNull TextView tvLabel,
      @NonNull TextView tvStamp, @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivPlayer = ivPlayer;
    this.tvLabel = tvLabel;
    this.tvStamp = tvStamp;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSreachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSreachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the row's own root. Attaching
    // to parent, when requested, is done separately just below.
    View root = inflater.inflate(AppResources.Layout2.rv_item_sreach, parent, false);
    // Needs a non-null parent; a true flag with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSreachBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups writes its identifier to id and then searches. The first null result
    // breaks out with that identifier still held. For example, with fl_image through tv_stamp
    // present and tv_text_content absent, the sixth check breaks and id names tv_text_content.
    missingId: {
      id = AppResources.Id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Every child in this sequence is required, so a layout without this view cannot be bound
      // even if all the others are present.
      id = AppResources.Id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = AppResources.Id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      // Reached only when all six lookups succeed. The root must be a RelativeLayout, or this cast
      // throws a ClassCastException.
      return new RvItemSreachBinding((RelativeLayout) rootView, flImage, ivImage, ivPlayer, tvLabel,
          tvStamp, tvTextContent);
    }
    // Only a break reaches this point. The message includes the resource name of the view that
    // failed, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
