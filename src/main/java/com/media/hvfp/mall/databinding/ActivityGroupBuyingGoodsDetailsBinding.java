/*
 * Turns the group-buying goods details layout into typed final fields so callers reach its views
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up each required child by resource id in a fixed order, then either builds the
 * binding or throws. The instance only keeps these references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.view.DrawableCenterTextView;

public final class ActivityGroupBuyingGoodsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it
   * receives to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a View: bind finds the header view and passes it to
   * LayoutGroupBuyingTopGoodsDetailsBinding.bind.
   */
  @NonNull
  public final LayoutGroupBuyingTopGoodsDetailsBinding goodsDetailsHeader;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llYuanjia;

  @NonNull
  public final RecyclerView rvGoodsDetails;

  @NonNull
  public final TextView tvBuyGoods;

  @NonNull
  public final DrawableCenterTextView tvCustomer;

  @NonNull
  public final DrawableCenterTextView tvGoodsCollection;

  @NonNull
  public final MaterialButton tvPintuan;

  @NonNull
  public final DrawableCenterTextView tvStore;

  /**
   * Stores the arguments unchecked; bind is the path that tests each one for null first.
   */
  public ActivityGroupBuyingGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutGroupBuyingTopGoodsDetailsBinding goodsDetailsHeader,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout llYuanjia,
      @NonNull RecyclerView rvGoodsDetails, @NonNull TextView tvBuyGoods,
      @NonNull DrawableCenterTextView tvCustomer, @NonNull DrawableCenterTextView tvGoodsCollection,
      @NonNull MaterialButton tvPintuan, @NonNull DrawableCenterTextView tvStore) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.goodsDetailsHeader = goodsDetailsHeader;
    this.linearBottom = linearBottom;
    this.llYuanjia = llYuanjia;
    this.rvGoodsDetails = rvGoodsDetails;
    this.tvBuyGoods = tvBuyGoods;
    this.tvCustomer = tvCustomer;
    this.tvGoodsCollection = tvGoodsCollection;
    this.tvPintuan = tvPintuan;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, and makes it return
    // the inflated view rather than parent. The view is then added by hand only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.activity_group_buying_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyingGoodsDetailsBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw; lookups stop at the first missing view. If coordinator is found but
    // goods_details_header is not, id keeps the header's id and the message names it.
    missingId: {
      id = AppResources.Id.coordinator;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than giving null.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.Id.goods_details_header;
      View goodsDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsHeader == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups below never run.
      LayoutGroupBuyingTopGoodsDetailsBinding binding_goodsDetailsHeader = LayoutGroupBuyingTopGoodsDetailsBinding.bind(goodsDetailsHeader);

      id = AppResources.Id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = AppResources.Id.ll_yuanjia;
      LinearLayout llYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (llYuanjia == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_details;
      RecyclerView rvGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_buy_goods;
      TextView tvBuyGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_customer;
      DrawableCenterTextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_collection;
      DrawableCenterTextView tvGoodsCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_pintuan;
      MaterialButton tvPintuan = ViewBindings.findChildViewById(rootView, id);
      if (tvPintuan == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store;
      DrawableCenterTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other root fails here
      // with ClassCastException.
      return new ActivityGroupBuyingGoodsDetailsBinding((RelativeLayout) rootView, coordinatorLayout,
          binding_goodsDetailsHeader, linearBottom, llYuanjia, rvGoodsDetails, tvBuyGoods,
          tvCustomer, tvGoodsCollection, tvPintuan, tvStore);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
