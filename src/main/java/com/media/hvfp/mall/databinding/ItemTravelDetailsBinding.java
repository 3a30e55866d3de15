/*
 * Binds the item_travel_details layout, a LinearLayout holding two RecyclerViews and two
 * TextViews, to final fields. inflate builds the tree and delegates to bind, which resolves all
 * four children before constructing, so every field of a returned binding is non-null. Nothing
 * here sets an adapter or a layout manager on either RecyclerView.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class ItemTravelDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up before rlyImage, tvItemDesc and tvTitle in bind, so if several are missing this one
   * is reported first.
   */
  @NonNull
  public final RecyclerView rlvGoods;

  @NonNull
  public final RecyclerView rlyImage;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvTitle;

  public ItemTravelDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvGoods,
      @NonNull RecyclerView rlyImage, @NonNull TextView tvItemDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlvGoods = rlvGoods;
    this.rlyImage = rlyImage;
    this.tvItemDesc = tvItemDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. It is added
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv_goods;
      RecyclerView rlvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlvGoods == null) {
        break missingId;
      }

      id = R.id.rly_image;
      RecyclerView rlyImage = ViewBindings.findChildViewById(rootView, id);
      if (rlyImage == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTravelDetailsBinding((LinearLayout) rootView, rlvGoods, rlyImage, tvItemDesc,
          tvTitle);
    }
    // Reached only by a break, with id naming the child that was null. For instance, a layout
    // lacking tv_item_desc produces a message naming tv_item_desc, even if tv_title exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
