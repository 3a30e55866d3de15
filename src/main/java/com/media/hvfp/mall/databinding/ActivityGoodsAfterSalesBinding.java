/*
 * Binds the child views of the activity_goods_after_sales layout to typed final fields, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds all 21 required children and throws a NullPointerException naming the first
 * one that is absent; otherwise it builds a holder that never changes. The layout root must be a
 * RelativeLayout, because bind casts it, and getRoot hands back that same instance.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * A binding is tied to the one view tree it was built from, since every field is final; inflating
 * the layout again needs a new binding from inflate or bind.
 */
public final class ActivityGoodsAfterSalesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText applyContent;

  @NonNull
  public final AppCompatEditText userPhone;

  @NonNull
  public final RelativeLayout questionDescLayout;

  @NonNull
  public final FrameLayout submitLayout;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final TextView applyType;

  @NonNull
  public final TextView applyTypeText;

  @NonNull
  public final TextView goodsDetails;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView onePrice;

  @NonNull
  public final TextView reasonRefund;

  @NonNull
  public final TextView reasonRefundText;

  @NonNull
  public final TextView returnGoodsMoney;

  @NonNull
  public final TextView returnGoodsMoneyText;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final View applyTypeLine;

  @NonNull
  public final View goodsLine;

  @NonNull
  public final View reasonRefundLine;

  public ActivityGoodsAfterSalesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText applyContent, @NonNull AppCompatEditText userPhone,
      @NonNull RelativeLayout questionDescLayout, @NonNull FrameLayout submitLayout,
      @NonNull ImageView addImage, @NonNull ShapeableImageView goodsImage,
      @NonNull TextView applyType, @NonNull TextView applyTypeText, @NonNull TextView goodsDetails,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView onePrice,
      @NonNull TextView reasonRefund, @NonNull TextView reasonRefundText,
      @NonNull TextView returnGoodsMoney, @NonNull TextView returnGoodsMoneyText,
      @NonNull TextView storeName, @NonNull MaterialButton submitButton,
      @NonNull View applyTypeLine, @NonNull View goodsLine, @NonNull View reasonRefundLine) {
    this.rootView = rootView;
    this.applyContent = applyContent;
    this.userPhone = userPhone;
    this.questionDescLayout = questionDescLayout;
    this.submitLayout = submitLayout;
    this.addImage = addImage;
    this.goodsImage = goodsImage;
    this.applyType = applyType;
    this.applyTypeText = applyTypeText;
    this.goodsDetails = goodsDetails;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.onePrice = onePrice;
    this.reasonRefund = reasonRefund;
    this.reasonRefundText = reasonRefundText;
    this.returnGoodsMoney = returnGoodsMoney;
    this.returnGoodsMoneyText = returnGoodsMoneyText;
    this.storeName = storeName;
    this.submitButton = submitButton;
    this.applyTypeLine = applyTypeLine;
    this.goodsLine = goodsLine;
    this.reasonRefundLine = reasonRefundLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's LayoutParams from, so the
    // root's layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // non-null parent is still used to generate the root's LayoutParams.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_after_sales, parent, false);
    // Attaching happens by hand after inflation; passing true with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAfterSalesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each failed lookup jumps out of the labeled block with id still holding the ID it tried. The
    // success path returns from inside the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      // id is set before each lookup, and the lookup reads it, so after a break it names the view
      // that failed. When several views are absent, the first one in this sequence is the one
      // reported.
      id = AppResources.Id.et_apply_content;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of the wrong class under this ID throws ClassCastException rather than breaking out.
      AppCompatEditText applyContent = ViewBindings.findChildViewById(rootView, id);
      if (applyContent == null) {
        break missingId;
      }

      id = AppResources.Id.et_user_phone;
      AppCompatEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = AppResources.Id.fl_question_desc;
      RelativeLayout questionDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionDescLayout == null) {
        break missingId;
      }

      id = AppResources.Id.fl_submit;
      FrameLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = AppResources.Id.iv_add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_apply_type;
      TextView applyType = ViewBindings.findChildViewById(rootView, id);
      if (applyType == null) {
        break missingId;
      }

      id = AppResources.Id.tv_apply_type_text;
      TextView applyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (applyTypeText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_details;
      TextView goodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetails == null) {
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

      id = AppResources.Id.tv_one_goods_price;
      TextView onePrice = ViewBindings.findChildViewById(rootView, id);
      if (onePrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_reason_refund;
      TextView reasonRefund = ViewBindings.findChildViewById(rootView, id);
      if (reasonRefund == null) {
        break missingId;
      }

      id = AppResources.Id.tv_reason_refund_text;
      TextView reasonRefundText = ViewBindings.findChildViewById(rootView, id);
      if (reasonRefundText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_return_goods_money;
      TextView returnGoodsMoney = ViewBindings.findChildViewById(rootView, id);
      if (returnGoodsMoney == null) {
        break missingId;
      }

      id = AppResources.Id.tv_return_goods_money_text;
      TextView returnGoodsMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (returnGoodsMoneyText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppResources.Id.view_apply_type_line;
      View applyTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (applyTypeLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_goods_line;
      View goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_reason_refund_line;
      View reasonRefundLine = ViewBindings.findChildViewById(rootView, id);
      if (reasonRefundLine == null) {
        break missingId;
      }

      // Reached only after all 21 lookups return non-null; the root cast happens here, after the
      // children were found.
      return new ActivityGoodsAfterSalesBinding((RelativeLayout) rootView, applyContent, userPhone,
          questionDescLayout, submitLayout, addImage, goodsImage, applyType, applyTypeText,
          goodsDetails, goodsName, goodsNum, onePrice, reasonRefund, reasonRefundText,
          returnGoodsMoney, returnGoodsMoneyText, storeName, submitButton, applyTypeLine, goodsLine,
          reasonRefundLine);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, if et_user_phone
    // is absent, id still holds that ID, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause or try block at call sites, so a
    // layout that lacks a view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
