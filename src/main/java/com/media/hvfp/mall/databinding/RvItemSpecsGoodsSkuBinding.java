/*
 * Wraps the rv_item_specs_goods_sku row layout, exposing its two ImageViews and its TextView as
 * final fields. A caller either inflates the layout through inflate, which ends in bind, or calls
 * bind on a root view it already has. bind checks the children in a fixed order and stops at the
 * first one that is absent, throwing instead of returning a partial binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemSpecsGoodsSkuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSpecs;

  /**
   * Accepts already-resolved views with no checks. Callers normally get here through bind, which
   * ensures that none of the arguments is null.
   */
  public RvItemSpecsGoodsSkuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsImage, @NonNull ImageView ivSelect, @NonNull TextView tvSpecs) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.ivSelect = ivSelect;
    this.tvSpecs = tvSpecs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSpecsGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSpecsGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the row root itself. Attaching with true would
    // make the inflater return the parent, which bind cannot use.
    View root = inflater.inflate(AppResources.Layout2.rv_item_specs_goods_sku, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSpecsGoodsSkuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view one shared error path. id is assigned before each
    // search, so after a break it identifies the view that was not found, such as iv_select when
    // only iv_goods_image exists.
    missingId: {
      id = AppResources.Id.iv_goods_image;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = AppResources.Id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      // This cast needs the inflated root to be a RelativeLayout; another root type throws a
      // ClassCastException.
      return new RvItemSpecsGoodsSkuBinding((RelativeLayout) rootView, ivGoodsImage, ivSelect,
          tvSpecs);
    }
    // Reached only through a break; the exception reports the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
