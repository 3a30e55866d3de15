/*
 * Binds the rv_item_other_person_goods layout, whose root is a RelativeLayout, to an image and two
 * text views. inflate builds the tree detached, adds it to parent only on request, and then hands
 * it to bind. bind resolves iv_image, tv_current_price and tv_title in that order and either
 * returns a filled binding or throws a NullPointerException naming the first missing ID.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemOtherPersonGoodsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvTitle;

  public RvItemOtherPersonGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOtherPersonGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are derived for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOtherPersonGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's RelativeLayout rather
    // than at parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_other_person_goods, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOtherPersonGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Because each step assigns id before searching, a missing tv_current_price ends the block
    // with id equal to that ID, and tv_title is never looked up.
    missingId: {
      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RvItemOtherPersonGoodsBinding((RelativeLayout) rootView, ivImage, tvCurrentPrice,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
