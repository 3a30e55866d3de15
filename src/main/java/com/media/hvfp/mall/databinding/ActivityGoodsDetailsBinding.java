/*
 * Inflates a layout with a RelativeLayout root and collects sixteen required descendants into
 * final fields, one of which is itself a nested binding built from a sub-layout. inflate routes to
 * bind, which looks each view up by ID in a fixed order, wraps the header view with
 * LayoutTopGoodsDetailsBinding.bind before continuing, and aborts with the first missing ID. Once
 * construction succeeds, every field refers to a view inside the same inflated hierarchy.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.view.DrawableCenterTextView;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds a binding object rather than a view: bind found the header view by ID and passed it to
   * LayoutTopGoodsDetailsBinding.bind, so this field wraps that subtree.
   */
  @NonNull
  public final LayoutTopGoodsDetailsBinding goodsDetailsHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGoodsDetails;

  @NonNull
  public final MaterialButton tvBuyGoods;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final DrawableCenterTextView tvCustomer;

  @NonNull
  public final DrawableCenterTextView tvGoodsCollection;

  @NonNull
  public final DrawableCenterTextView tvStore;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the views bind has already resolved without checking them, so code that calls this
   * constructor directly must itself supply the non-null views the annotations promise.
   */
  public ActivityGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull LayoutTopGoodsDetailsBinding goodsDetailsHeader, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvGoodsDetails, @NonNull MaterialButton tvBuyGoods,
      @NonNull TextView tvCenterTitle, @NonNull DrawableCenterTextView tvCustomer,
      @NonNull DrawableCenterTextView tvGoodsCollection, @NonNull DrawableCenterTextView tvStore,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.coordinator = coordinator;
    this.goodsDetailsHeader = goodsDetailsHeader;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.linearBottom = linearBottom;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.rvGoodsDetails = rvGoodsDetails;
    this.tvBuyGoods = tvBuyGoods;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCustomer = tvCustomer;
    this.tvGoodsCollection = tvGoodsCollection;
    this.tvStore = tvStore;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, which bind requires; with
    // attachment it would return the parent. A non-null parent still provides layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so the break below leaves it pointing at the failed
      // ID; if appbar_layout and coordinator are found but goods_details_header is not, the
      // message names goods_details_header.
      id = AppResources.Id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = AppResources.Id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = AppResources.Id.goods_details_header;
      // Kept as a plain View because it is only used as the root passed to the nested binding
      // below.
      View goodsDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if it throws, that exception propagates
      // from here and the views from iv_back onward are never checked.
      LayoutTopGoodsDetailsBinding binding_goodsDetailsHeader = LayoutTopGoodsDetailsBinding.bind(goodsDetailsHeader);

      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.Id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = AppResources.Id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = AppResources.Id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = AppResources.Id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_details;
      RecyclerView rvGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_buy_goods;
      MaterialButton tvBuyGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_customer;
      // findChildViewById is generic over its result type, so a view with this ID of another class
      // is not detected by the null check and would surface as a ClassCastException at this
      // assignment.
      DrawableCenterTextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_collection;
      DrawableCenterTextView tvGoodsCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store;
      DrawableCenterTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all sixteen entries resolve; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityGoodsDetailsBinding((RelativeLayout) rootView, appbarLayout, coordinator,
          binding_goodsDetailsHeader, ivBack, ivShare, linearBottom, llTitle, llTop, rlTitle,
          rvGoodsDetails, tvBuyGoods, tvCenterTitle, tvCustomer, tvGoodsCollection, tvStore,
          viewStatus);
    }
    // Converts the last assigned id into its package:type/entry resource name for the message,
    // e.g. one ending in id/tv_store if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
