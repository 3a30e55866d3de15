/*
 * Binds the AppResources.Layout2.item_travel_list_spu layout, whose root is a LinearLayout, to
 * eleven child views. They are four image or container views and seven TextViews. The inflate
 * overloads build the tree and hand it to bind. bind resolves every child by id and builds the
 * binding only after all eleven lookups succeed. Any absent id ends the process with a
 * NullPointerException naming that resource, so callers can use each field without null checks.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class ItemTravelListSpuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  /**
   * Held as a RelativeLayout container rather than a leaf view, so callers can reach its own
   * children or change it as a group.
   */
  @NonNull
  public final RelativeLayout rlTuij;

  @NonNull
  public final ShapeableImageView sivCollectSc;

  @NonNull
  public final ShapeableImageView sivRuralTourism;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the given views without checking them; bind is the path that ensures they exist and
   * come from one inflated tree.
   */
  public ItemTravelListSpuBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull RelativeLayout rlTuij,
      @NonNull ShapeableImageView sivCollectSc, @NonNull ShapeableImageView sivRuralTourism,
      @NonNull TextView tvDescribe, @NonNull TextView tvDistance, @NonNull TextView tvGroupPrice,
      @NonNull TextView tvLabel, @NonNull TextView tvRecommend, @NonNull TextView tvSalesCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rlTuij = rlTuij;
    this.sivCollectSc = sivCollectSc;
    this.sivRuralTourism = sivRuralTourism;
    this.tvDescribe = tvDescribe;
    this.tvDistance = tvDistance;
    this.tvGroupPrice = tvGroupPrice;
    this.tvLabel = tvLabel;
    this.tvRecommend = tvRecommend;
    this.tvSalesCount = tvSalesCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelListSpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelListSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching through the inflater would make it return
    // the parent instead of this layout's root.
    View root = inflater.inflate(AppResources.Layout2.item_travel_list_spu, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is dereferenced, so a null parent with true
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelListSpuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order and stop at the first miss, so later views are never
    // searched once one is absent.
    missingId: {
      id = AppResources.Id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.Id.rl_tuij;
      // Unlike the other lookups, this one expects a RelativeLayout, so the layout must give
      // rl_tuij that view type.
      RelativeLayout rlTuij = ViewBindings.findChildViewById(rootView, id);
      if (rlTuij == null) {
        break missingId;
      }

      id = AppResources.Id.siv_collect_sc;
      ShapeableImageView sivCollectSc = ViewBindings.findChildViewById(rootView, id);
      if (sivCollectSc == null) {
        break missingId;
      }

      id = AppResources.Id.siv_rural_tourism;
      ShapeableImageView sivRuralTourism = ViewBindings.findChildViewById(rootView, id);
      if (sivRuralTourism == null) {
        break missingId;
      }

      id = AppResources.Id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = AppResources.Id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sales_count;
      TextView tvSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesCount == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException.
      return new ItemTravelListSpuBinding((LinearLayout) rootView, ivHeader, rlTuij, sivCollectSc,
          sivRuralTourism, tvDescribe, tvDistance, tvGroupPrice, tvLabel, tvRecommend, tvSalesCount,
          tvTime);
    }
    // Example: if the first six lookups succeed and tv_group_price is missing, id holds
    // tv_group_price at the break. The exception then reports that name, and the six views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
