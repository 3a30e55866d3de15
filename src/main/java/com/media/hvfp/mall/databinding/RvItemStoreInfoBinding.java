/*
 * Binds the rv_item_store_info layout, whose ConstraintLayout root holds a RecyclerView, a
 * ShapeableImageView, a MaterialButton and two TextViews, to typed fields. inflate builds the tree
 * from the layout and then calls bind. bind resolves the five children in a fixed order and
 * returns an instance only if all are found. The nested RecyclerView is exposed as is; no adapter
 * or layout manager is set on it here.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemStoreInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ShapeableImageView sivStoreImage;

  @NonNull
  public final MaterialButton tvGoStore;

  @NonNull
  public final TextView tvSalesGoods;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Stores the given views without checks; bind supplies them after confirming that each one
   * exists.
   */
  public RvItemStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGoods, @NonNull ShapeableImageView sivStoreImage,
      @NonNull MaterialButton tvGoStore, @NonNull TextView tvSalesGoods,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.sivStoreImage = sivStoreImage;
    this.tvGoStore = tvGoStore;
    this.tvSalesGoods = tvSalesGoods;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so root is the ConstraintLayout that bind casts and
    // searches. Attaching, if asked for, comes next.
    View root = inflater.inflate(AppResources.Layout2.rv_item_store_info, parent, false);
    // Requires a non-null parent; true together with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its identifier in id first, so the first failure breaks out with the
    // right one held. For example, if rv_goods, siv_store_image and tv_go_store are found but
    // tv_sales_goods is not, the error names tv_sales_goods.
    missingId: {
      id = AppResources.Id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = AppResources.Id.siv_store_image;
      ShapeableImageView sivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (sivStoreImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_go_store;
      // The view found under this identifier is assigned to a MaterialButton, so a view of another
      // type there throws a ClassCastException instead of returning null.
      MaterialButton tvGoStore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sales_goods;
      TextView tvSalesGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all five children are present; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new RvItemStoreInfoBinding((ConstraintLayout) rootView, rvGoods, sivStoreImage,
          tvGoStore, tvSalesGoods, tvStoreName);
    }
    // Only a break reaches this point. The exception message gives the resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
