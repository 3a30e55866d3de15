/*
 * Binds the 27 required child views of the activity_goods_after_sales_details layout to typed
 * final fields. inflate builds the tree and always calls bind; bind can also be used alone on a
 * tree that already exists. bind checks each ID in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException that carries its resource name. Only when every view is
 * present does it cast the root to RelativeLayout and build the holder. Nothing here sets text or
 * listeners; the binding only exposes the views.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * Every field is final and set once by the constructor, so a binding cannot be pointed at a
 * different tree; a new inflation needs a new binding.
 */
public final class ActivityGoodsAfterSalesDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout communicateLayout;

  @NonNull
  public final FrameLayout refundOrderNoLayout;

  @NonNull
  public final FrameLayout refundReasonLayout;

  @NonNull
  public final FrameLayout refundStatusLayout;

  @NonNull
  public final FrameLayout refundTimeLayout;

  @NonNull
  public final LinearLayout auditReasonLayout;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final TextView auditReason;

  @NonNull
  public final TextView auditReasonText;

  @NonNull
  public final MaterialButton cancelAfterSalesButton;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsSpecs;

  @NonNull
  public final LinearLayout orderRefundTipLayout;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final TextView refundNo;

  @NonNull
  public final TextView refundNoText;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundReasonText;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final TextView refundStatusText;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final TextView refundTimeText;

  @NonNull
  public final TextView refundTip;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView time;

  /**
   * Assigns all 28 references in parameter order without null checks. Because the annotations are
   * not enforced at runtime, a direct caller could pass null and get a binding with empty fields.
   */
  public ActivityGoodsAfterSalesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout communicateLayout, @NonNull FrameLayout refundOrderNoLayout,
      @NonNull FrameLayout refundReasonLayout, @NonNull FrameLayout refundStatusLayout,
      @NonNull FrameLayout refundTimeLayout, @NonNull LinearLayout auditReasonLayout,
      @NonNull ShapeableImageView goodsImage, @NonNull TextView auditReason,
      @NonNull TextView auditReasonText, @NonNull MaterialButton cancelAfterSalesButton,
      @NonNull TextView customer, @NonNull TextView goodsName, @NonNull TextView goodsNum,
      @NonNull TextView goodsSpecs, @NonNull LinearLayout orderRefundTipLayout,
      @NonNull TextView refundMoney, @NonNull TextView refundNo, @NonNull TextView refundNoText,
      @NonNull TextView refundReason, @NonNull TextView refundReasonText,
      @NonNull TextView refundStatus, @NonNull TextView refundStatusText,
      @NonNull TextView refundTime, @NonNull TextView refundTimeText, @NonNull TextView refundTip,
      @NonNull TextView storeName, @NonNull TextView time) {
    this.rootView = rootView;
    this.communicateLayout = communicateLayout;
    this.refundOrderNoLayout = refundOrderNoLayout;
    this.refundReasonLayout = refundReasonLayout;
    this.refundStatusLayout = refundStatusLayout;
    this.refundTimeLayout = refundTimeLayout;
    this.auditReasonLayout = auditReasonLayout;
    this.goodsImage = goodsImage;
    this.auditReason = auditReason;
    this.auditReasonText = auditReasonText;
    this.cancelAfterSalesButton = cancelAfterSalesButton;
    this.customer = customer;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsSpecs = goodsSpecs;
    this.orderRefundTipLayout = orderRefundTipLayout;
    this.refundMoney = refundMoney;
    this.refundNo = refundNo;
    this.refundNoText = refundNoText;
    this.refundReason = refundReason;
    this.refundReasonText = refundReasonText;
    this.refundStatus = refundStatus;
    this.refundStatusText = refundStatusText;
    this.refundTime = refundTime;
    this.refundTimeText = refundTimeText;
    this.refundTip = refundTip;
    this.storeName = storeName;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAfterSalesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and its layout_
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAfterSalesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is the layout root itself, which is
    // what bind expects; the parent only supplies LayoutParams.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_after_sales_details, parent, false);
    // Adding the root is done here instead of by LayoutInflater; asking to attach with a null
    // parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAfterSalesDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Any lookup that returns null leaves the labeled block early, skipping construction; id keeps
    // the last ID tried, and the code below reports it.
    missingId: {
      // The assignment to id must stay ahead of each lookup, because the error path reads id; the
      // sequence of blocks decides which view is reported first.
      id = AppResources.Id.fl_communicate;
      // The generic lookup casts its result to the declared FrameLayout on assignment; a view of
      // another class under this ID throws ClassCastException instead of breaking out.
      FrameLayout communicateLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicateLayout == null) {
        break missingId;
      }

      id = AppResources.Id.fl_refund_order_no;
      FrameLayout refundOrderNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderNoLayout == null) {
        break missingId;
      }

      id = AppResources.Id.fl_refund_reason;
      FrameLayout refundReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonLayout == null) {
        break missingId;
      }

      id = AppResources.Id.fl_refund_status;
      FrameLayout refundStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusLayout == null) {
        break missingId;
      }

      id = AppResources.Id.fl_refund_time;
      FrameLayout refundTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLayout == null) {
        break missingId;
      }

      id = AppResources.Id.ll_audit_reason;
      LinearLayout auditReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditReasonLayout == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_image;
      // siv_goods_image, tv_goods_name, tv_goods_num and tv_store_name are also looked up by
      // ActivityGoodsAfterSalesBinding. Each search is scoped to the given rootView, so a binding
      // only finds views in its own tree.
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_audit_reason;
      TextView auditReason = ViewBindings.findChildViewById(rootView, id);
      if (auditReason == null) {
        break missingId;
      }

      id = AppResources.Id.tv_audit_reason_text;
      TextView auditReasonText = ViewBindings.findChildViewById(rootView, id);
      if (auditReasonText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_cancel_after_sales;
      MaterialButton cancelAfterSalesButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAfterSalesButton == null) {
        break missingId;
      }

      id = AppResources.Id.tv_customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_num;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_specs;
      TextView goodsSpecs = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecs == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_refund_tip;
      // This lookup assigns to a LinearLayout variable, so the view found under
      // tv_order_refund_tip must be a LinearLayout or a subclass of one.
      LinearLayout orderRefundTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundTipLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_money;
      TextView refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_no;
      TextView refundNo = ViewBindings.findChildViewById(rootView, id);
      if (refundNo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_no_text;
      TextView refundNoText = ViewBindings.findChildViewById(rootView, id);
      if (refundNoText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_reason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_reason_text;
      TextView refundReasonText = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_status_text;
      TextView refundStatusText = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_time;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_time_text;
      TextView refundTimeText = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_refund_tip;
      TextView refundTip = ViewBindings.findChildViewById(rootView, id);
      if (refundTip == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the root cast to RelativeLayout
      // happens here, after every child was found.
      return new ActivityGoodsAfterSalesDetailsBinding((RelativeLayout) rootView, communicateLayout,
          refundOrderNoLayout, refundReasonLayout, refundStatusLayout, refundTimeLayout,
          auditReasonLayout, goodsImage, auditReason, auditReasonText, cancelAfterSalesButton,
          customer, goodsName, goodsNum, goodsSpecs, orderRefundTipLayout, refundMoney, refundNo,
          refundNoText, refundReason, refundReasonText, refundStatus, refundStatusText, refundTime,
          refundTimeText, refundTip, storeName, time);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, with tv_refund_tip
    // missing, the loop breaks at that lookup, and the message ends with that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block, and a layout that
    // lacks a required view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
