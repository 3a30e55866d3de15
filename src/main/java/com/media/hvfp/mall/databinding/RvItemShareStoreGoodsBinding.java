/*
 * Gives typed access to the image and the two text views of the rv_item_share_store_goods row
 * layout. inflate creates the view tree from that layout and hands it to bind. bind resolves the
 * three children in a fixed order and returns a binding only when all of them exist; otherwise it
 * throws with the name of the missing view.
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

public final class RvItemShareStoreGoodsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment with no validation. bind is the path that guarantees every argument
   * comes from the same inflated layout.
   */
  public RvItemShareStoreGoodsBinding(@NonNull RelativeLayout rootView,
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
  public static RvItemShareStoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemShareStoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater returns the row's root view,
    // which bind needs as its starting point. Attaching happens afterwards if requested.
    View root = inflater.inflate(AppResources.Layout2.rv_item_share_store_goods, parent, false);
    // Requires a non-null parent when true; a null parent with true throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemShareStoreGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its identifier in id before searching, so a break leaves id pointing at
    // the view that failed. For example, if iv_image and tv_current_price are found but tv_title
    // is not, id ends as tv_title.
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

      // Reached only when all three lookups succeed. A root that is not a RelativeLayout fails
      // this cast with a ClassCastException.
      return new RvItemShareStoreGoodsBinding((RelativeLayout) rootView, ivImage, tvCurrentPrice,
          tvTitle);
    }
    // Converts the numeric identifier into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
