/*
 * Turns the group order details layout into typed final fields, one per required child view plus
 * the root. The two inflate overloads inflate the layout and hand its root to bind. bind resolves
 * each child by resource id in a fixed order and builds the binding only when every lookup
 * succeeds. At the first missing view it throws a NullPointerException naming that view's
 * resource. The object holds these references and no other state, so a caller binds once per
 * inflated view and reads the fields afterwards.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.countdown.CountdownView;

public final class ActivityGroupOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivHand;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final LinearLayout llBookingSuccessful;

  @NonNull
  public final LinearLayout llObligation;

  @NonNull
  public final LinearLayout llOrderClosure;

  @NonNull
  public final LinearLayout llProgressGroupBuying;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTimeoutTip;

  @NonNull
  public final LinearLayout llToShared;

  @NonNull
  public final LinearLayout llTuikanOk;

  @NonNull
  public final LinearLayout llTuikuan;

  @NonNull
  public final MaterialButton mbCustomerService;

  @NonNull
  public final MaterialButton mbMobile;

  @NonNull
  public final MaterialButton mbPayment;

  @NonNull
  public final ShapeableImageView sivGoodsImage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as MaterialButton, so the view under tv_delete_order must be a MaterialButton or a
   * subclass of it.
   */
  @NonNull
  public final MaterialButton tvDeleteOrder;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGroupBuying;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMiaoxu;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumberPeople;

  @NonNull
  public final TextView tvOrderTextTip;

  /**
   * Typed as CountdownView; bind fails with ClassCastException if the view under tv_order_timeout
   * is a plain TextView.
   */
  @NonNull
  public final CountdownView tvOrderTimeout;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * A TextView here, while the goods details binding holds its tvPintuan as a MaterialButton; code
   * shared between the two screens cannot assume one type.
   */
  @NonNull
  public final TextView tvPintuan;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTimeout;

  /**
   * Typed as plain View, so any view class with this id is accepted and only its absence can fail
   * bind.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Stores the arguments in order without checks. Many neighbouring parameters share the TextView
   * type, so swapping two of them in bind's call still compiles but wires the wrong views to the
   * fields.
   */
  public ActivityGroupOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivHand, @NonNull ShapeableImageView ivHeader,
      @NonNull LinearLayout llBookingSuccessful, @NonNull LinearLayout llObligation,
      @NonNull LinearLayout llOrderClosure, @NonNull LinearLayout llProgressGroupBuying,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llTimeoutTip,
      @NonNull LinearLayout llToShared, @NonNull LinearLayout llTuikanOk,
      @NonNull LinearLayout llTuikuan, @NonNull MaterialButton mbCustomerService,
      @NonNull MaterialButton mbMobile, @NonNull MaterialButton mbPayment,
      @NonNull ShapeableImageView sivGoodsImage, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDay, @NonNull MaterialButton tvDeleteOrder, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGroupBuying, @NonNull TextView tvHours, @NonNull TextView tvMiaoxu,
      @NonNull TextView tvMinutes, @NonNull TextView tvNo, @NonNull TextView tvNum,
      @NonNull TextView tvNumberPeople, @NonNull TextView tvOrderTextTip,
      @NonNull CountdownView tvOrderTimeout, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPintuan, @NonNull TextView tvReceiverMobile, @NonNull TextView tvRecommend,
      @NonNull TextView tvSeconds, @NonNull TextView tvTime, @NonNull TextView tvTimeTimeout,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHand = ivHand;
    this.ivHeader = ivHeader;
    this.llBookingSuccessful = llBookingSuccessful;
    this.llObligation = llObligation;
    this.llOrderClosure = llOrderClosure;
    this.llProgressGroupBuying = llProgressGroupBuying;
    this.llShare = llShare;
    this.llTimeoutTip = llTimeoutTip;
    this.llToShared = llToShared;
    this.llTuikanOk = llTuikanOk;
    this.llTuikuan = llTuikuan;
    this.mbCustomerService = mbCustomerService;
    this.mbMobile = mbMobile;
    this.mbPayment = mbPayment;
    this.sivGoodsImage = sivGoodsImage;
    this.tvCreateTime = tvCreateTime;
    this.tvDay = tvDay;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoodsName = tvGoodsName;
    this.tvGroupBuying = tvGroupBuying;
    this.tvHours = tvHours;
    this.tvMiaoxu = tvMiaoxu;
    this.tvMinutes = tvMinutes;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvNumberPeople = tvNumberPeople;
    this.tvOrderTextTip = tvOrderTextTip;
    this.tvOrderTimeout = tvOrderTimeout;
    this.tvPayPrice = tvPayPrice;
    this.tvPintuan = tvPintuan;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvRecommend = tvRecommend;
    this.tvSeconds = tvSeconds;
    this.tvTime = tvTime;
    this.tvTimeTimeout = tvTimeTimeout;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout, so callers get the root's concrete type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityGroupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to take layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated view itself while still using parent
    // for layout params. Attaching happens separately only on request, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.activity_group_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOrderDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed one it still holds the id that was not found and
    // feeds the error message.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw. If iv_back and iv_hand are found but iv_header is missing, the later
    // lookups never run and the error names iv_header.
    missingId: {
      id = AppResources.Id.iv_back;
      // The generic return type is inferred from this variable, so a view with this id but the
      // wrong class throws ClassCastException here instead of returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.iv_hand;
      // ShapeableImageView is required for this id and for iv_header and siv_goods_image below, so
      // replacing any of them in the layout with a plain ImageView breaks bind.
      ShapeableImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = AppResources.Id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.Id.ll_booking_successful;
      LinearLayout llBookingSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (llBookingSuccessful == null) {
        break missingId;
      }

      id = AppResources.Id.ll_obligation;
      LinearLayout llObligation = ViewBindings.findChildViewById(rootView, id);
      if (llObligation == null) {
        break missingId;
      }

      id = AppResources.Id.ll_order_closure;
      LinearLayout llOrderClosure = ViewBindings.findChildViewById(rootView, id);
      if (llOrderClosure == null) {
        break missingId;
      }

      id = AppResources.Id.ll_progress_group_buying;
      LinearLayout llProgressGroupBuying = ViewBindings.findChildViewById(rootView, id);
      if (llProgressGroupBuying == null) {
        break missingId;
      }

      id = AppResources.Id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = AppResources.Id.ll_timeout_tip;
      LinearLayout llTimeoutTip = ViewBindings.findChildViewById(rootView, id);
      if (llTimeoutTip == null) {
        break missingId;
      }

      id = AppResources.Id.ll_to_shared;
      LinearLayout llToShared = ViewBindings.findChildViewById(rootView, id);
      if (llToShared == null) {
        break missingId;
      }

      id = AppResources.Id.ll_tuikan_ok;
      LinearLayout llTuikanOk = ViewBindings.findChildViewById(rootView, id);
      if (llTuikanOk == null) {
        break missingId;
      }

      id = AppResources.Id.ll_tuikuan;
      LinearLayout llTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (llTuikuan == null) {
        break missingId;
      }

      id = AppResources.Id.mb_customer_service;
      MaterialButton mbCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (mbCustomerService == null) {
        break missingId;
      }

      id = AppResources.Id.mb_mobile;
      MaterialButton mbMobile = ViewBindings.findChildViewById(rootView, id);
      if (mbMobile == null) {
        break missingId;
      }

      id = AppResources.Id.mb_payment;
      MaterialButton mbPayment = ViewBindings.findChildViewById(rootView, id);
      if (mbPayment == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_image;
      ShapeableImageView sivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (sivGoodsImage == null) {
        break missingId;
      }

      // This id and tv_payPrice and tv_receiverMobile are spelled in mixed case, unlike their
      // neighbours, and must match the layout's ids exactly.
      id = AppResources.Id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = AppResources.Id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_order;
      // Declared as a MaterialButton despite the tv_ id; a TextView under this id would fail the
      // implicit cast.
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

      id = AppResources.Id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = AppResources.Id.tv_miaoxu;
      TextView tvMiaoxu = ViewBindings.findChildViewById(rootView, id);
      if (tvMiaoxu == null) {
        break missingId;
      }

      id = AppResources.Id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = AppResources.Id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_number_people;
      TextView tvNumberPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPeople == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_text_tip;
      TextView tvOrderTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTextTip == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_timeout;
      // The one custom view class in this binding; its lookup follows the same null check as the
      // rest.
      CountdownView tvOrderTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_payPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_pintuan;
      TextView tvPintuan = ViewBindings.findChildViewById(rootView, id);
      if (tvPintuan == null) {
        break missingId;
      }

      id = AppResources.Id.tv_receiverMobile;
      TextView tvReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time_timeout;
      TextView tvTimeTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTimeout == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      // Last lookup; passing it means every required child was found and the binding can be built.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. The argument list must
      // follow the constructor's parameter order.
      return new ActivityGroupOrderDetailsBinding((LinearLayout) rootView, ivBack, ivHand,
          ivHeader, llBookingSuccessful, llObligation, llOrderClosure, llProgressGroupBuying,
          llShare, llTimeoutTip, llToShared, llTuikanOk, llTuikuan, mbCustomerService, mbMobile,
          mbPayment, sivGoodsImage, tvCreateTime, tvDay, tvDeleteOrder, tvGoodsName, tvGroupBuying,
          tvHours, tvMiaoxu, tvMinutes, tvNo, tvNum, tvNumberPeople, tvOrderTextTip, tvOrderTimeout,
          tvPayPrice, tvPintuan, tvReceiverMobile, tvRecommend, tvSeconds, tvTime, tvTimeTimeout,
          viewStatus);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the exception
    // text identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
