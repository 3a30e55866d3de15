/*
 * Binds one travel-order list row holding sixteen child views: six MaterialButtons, seven
 * TextViews, a LinearLayout container and two ShapeableImageViews. Inflation flows from the
 * inflate overloads into bind, which resolves each child by id in declaration order and then calls
 * the constructor with the root cast to ConstraintLayout. If any id is not found, bind throws and
 * no binding is created, so a returned instance always has every field non-null. Fields are final
 * and the class keeps no other state.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class AdapterTravelOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  /**
   * Typed as LinearLayout, so callers can add or remove child views in it at run time.
   */
  @NonNull
  public final LinearLayout llFun;

  @NonNull
  public final ShapeableImageView sivGoodsImage;

  /**
   * Although prefixed tv, this and the other button fields are MaterialButtons, so button-specific
   * styling calls work without casting.
   */
  @NonNull
  public final MaterialButton tvAnotherOrder;

  @NonNull
  public final MaterialButton tvDeleteOrder;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGroupBuying;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayGoodsPrice;

  @NonNull
  public final MaterialButton tvPayment;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final MaterialButton tvRefundProgress;

  @NonNull
  public final MaterialButton tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MaterialButton tvViewDetails;

  /**
   * Parameter order must match the field list exactly; many parameters share a type, so swapping
   * two TextViews or two buttons compiles but binds the wrong view.
   */
  public AdapterTravelOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull LinearLayout llFun,
      @NonNull ShapeableImageView sivGoodsImage, @NonNull MaterialButton tvAnotherOrder,
      @NonNull MaterialButton tvDeleteOrder, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGroupBuying, @NonNull TextView tvLabel, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayGoodsPrice, @NonNull MaterialButton tvPayment,
      @NonNull TextView tvRecommend, @NonNull MaterialButton tvRefundProgress,
      @NonNull MaterialButton tvShare, @NonNull TextView tvTime,
      @NonNull MaterialButton tvViewDetails) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llFun = llFun;
    this.sivGoodsImage = sivGoodsImage;
    this.tvAnotherOrder = tvAnotherOrder;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoodsName = tvGoodsName;
    this.tvGroupBuying = tvGroupBuying;
    this.tvLabel = tvLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayGoodsPrice = tvPayGoodsPrice;
    this.tvPayment = tvPayment;
    this.tvRecommend = tvRecommend;
    this.tvRefundProgress = tvRefundProgress;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTravelOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTravelOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // requires, while the parent still supplies layout params.
    View root = inflater.inflate(AppResources.Layout2.adapter_travel_orders, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTravelOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block is the single exit for failures: each break skips the constructor call
    // and falls through to the throw with id still set to the lookup that returned null. For
    // example, if tv_refund_progress were the first absent view, twelve lookups would succeed
    // before the break.
    missingId: {
      id = AppResources.Id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.Id.ll_fun;
      // findChildViewById takes its result type from the variable, so a view with this id that is
      // not a LinearLayout causes a ClassCastException rather than the missing-view error.
      LinearLayout llFun = ViewBindings.findChildViewById(rootView, id);
      if (llFun == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_image;
      ShapeableImageView sivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (sivGoodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_another_order;
      MaterialButton tvAnotherOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherOrder == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_order;
      MaterialButton tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_group_buying;
      TextView tvGroupBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuying == null) {
        break missingId;
      }

      id = AppResources.Id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = AppResources.Id.tv_pay_goods_price;
      TextView tvPayGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayGoodsPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_payment;
      MaterialButton tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_progress;
      MaterialButton tvRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundProgress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_share;
      MaterialButton tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.Id.tv_view_details;
      MaterialButton tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the root cast to ConstraintLayout is the
      // final check.
      return new AdapterTravelOrdersBinding((ConstraintLayout) rootView, ivHeader, llFun,
          sivGoodsImage, tvAnotherOrder, tvDeleteOrder, tvGoodsName, tvGroupBuying, tvLabel,
          tvOrderStatus, tvPayGoodsPrice, tvPayment, tvRecommend, tvRefundProgress, tvShare, tvTime,
          tvViewDetails);
    }
    // The thrown message is the fixed prefix followed by the resource name from getResourceName,
    // so logs show which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
