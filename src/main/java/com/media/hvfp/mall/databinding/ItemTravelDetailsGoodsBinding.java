/*
 * Gives typed access to the item_travel_details_goods layout, whose root is a CardView holding one
 * ShapeableImageView and four TextViews. inflate produces the view tree and hands its root to
 * bind. bind walks the five ids in a fixed order and builds the binding only when every lookup
 * succeeds, otherwise it throws with the first missing id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ItemTravelDetailsGoodsBinding implements ViewBinding {

  /**
   * getRoot returns this field typed as CardView, so callers can use CardView methods on it
   * without casting.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView sivRuralTourism;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesCount;

  public ItemTravelDetailsGoodsBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView sivRuralTourism, @NonNull TextView tvGroupPrice,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvSalesCount) {
    this.rootView = rootView;
    this.sivRuralTourism = sivRuralTourism;
    this.tvGroupPrice = tvGroupPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSalesCount = tvSalesCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but left detached. attachToParent then
    // decides whether addView runs, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_details_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelDetailsGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siv_rural_tourism;
      ShapeableImageView sivRuralTourism = ViewBindings.findChildViewById(rootView, id);
      if (sivRuralTourism == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This id is spelled tv_salesCount with a capital C, unlike the other ids here. The lookup
      // must match that exact resource name in the layout.
      id = R.id.tv_salesCount;
      TextView tvSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The cast then requires the
      // layout root to be a CardView.
      return new ItemTravelDetailsGoodsBinding((CardView) rootView, sivRuralTourism, tvGroupPrice,
          tvName, tvPrice, tvSalesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
