/*
 * Binds a small list item made of a store image and a price label inside a FrameLayout root.
 * inflate creates the view tree and hands it to bind. bind looks up both children by id, and only
 * the image lookup and then the price lookup have to succeed before the binding is built;
 * otherwise it throws with the name of the first id not found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemAttentionStoreGoodsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView storeImage;

  @NonNull
  public final TextView price;

  public RvItemAttentionStoreGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView storeImage, @NonNull TextView price) {
    this.rootView = rootView;
    this.storeImage = storeImage;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAttentionStoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAttentionStoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it must be non-null if attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(AppResources.Layout2.rv_item_attention_store_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAttentionStoreGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still set
    // to the view that was not found.
    missingId: {
      id = AppResources.Id.siv_store_image;
      ShapeableImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new RvItemAttentionStoreGoodsBinding((FrameLayout) rootView, storeImage, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
