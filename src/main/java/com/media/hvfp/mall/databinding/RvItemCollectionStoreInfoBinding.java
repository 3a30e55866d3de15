/*
 * Builds a typed holder for a store row with an image, a go-to-store button, a sales text and a
 * store name. inflate creates the layout and passes it to bind. bind finds the four children in
 * the order image, button, sales, name, and creates the binding only if all exist. Otherwise it
 * throws with the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemCollectionStoreInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goStoreButton;

  @NonNull
  public final TextView salesGoods;

  @NonNull
  public final ShapeableImageView storeImage;

  @NonNull
  public final TextView storeName;

  /**
   * The parameter order differs from the field declaration order: storeImage comes before
   * goStoreButton here, so direct callers must follow this signature, as bind does.
   */
  public RvItemCollectionStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView storeImage, @NonNull MaterialButton goStoreButton,
      @NonNull TextView salesGoods, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.goStoreButton = goStoreButton;
    this.salesGoods = salesGoods;
    this.storeImage = storeImage;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCollectionStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCollectionStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the item itself; it is then added to
    // parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_collection_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCollectionStoreInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id always holds the most recent lookup, so breaking out of this block leaves the name of the
    // absent view ready for the message.
    missingId: {
      id = AppResources.Id.siv_store_image;
      ShapeableImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      // The button is found under the id tv_go_store and typed as MaterialButton; a view of any
      // other type under that id fails on this assignment.
      id = AppResources.Id.tv_go_store;
      MaterialButton goStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (goStoreButton == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sales_goods;
      TextView salesGoods = ViewBindings.findChildViewById(rootView, id);
      if (salesGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new RvItemCollectionStoreInfoBinding((ConstraintLayout) rootView, storeImage,
          goStoreButton, salesGoods, storeName);
    }
    // For example, with tv_sales_goods absent, id still holds it, so its package:id/tv_sales_goods
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
