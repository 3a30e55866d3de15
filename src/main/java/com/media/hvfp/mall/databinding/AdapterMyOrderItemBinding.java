/*
 * Binds the full order row: a ConstraintLayout root holding a goods image, order and goods
 * TextViews, a LinearLayout, and seven MaterialButtons for paying, cancelling, confirming receipt,
 * commenting, buying again, contacting the merchant and deleting. inflate builds the tree from its
 * layout resource and hands it to bind. bind resolves all sixteen children by id in a fixed order
 * and throws for the first one missing. Because every button is required, a layout that omits any
 * one of them cannot be bound at all.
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

public final class AdapterMyOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * llFun is the only container bound besides the root. It is found like any other child and is
   * required.
   */
  @NonNull
  public final LinearLayout llFun;

  @NonNull
  public final ShapeableImageView goodsImage;

  /**
   * All seven MaterialButton fields come from ids with a tv_ prefix. The declared type, not the
   * prefix, sets the cast, so a plain TextView under such an id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton buyAgain;

  @NonNull
  public final MaterialButton cancelOrder;

  @NonNull
  public final MaterialButton commentGoods;

  @NonNull
  public final MaterialButton confirmReceipt;

  @NonNull
  public final MaterialButton contactMerchant;

  @NonNull
  public final MaterialButton deleteOrder;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsSpecs;

  @NonNull
  public final TextView onePrice;

  @NonNull
  public final MaterialButton orderPay;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView storeName;

  /**
   * Takes seventeen views and stores each once. The parameter order must match the constructor
   * call in bind, where several adjacent parameters share a type and a swap would still compile.
   */
  public AdapterMyOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFun, @NonNull ShapeableImageView goodsImage,
      @NonNull MaterialButton buyAgain, @NonNull MaterialButton cancelOrder,
      @NonNull MaterialButton commentGoods, @NonNull MaterialButton confirmReceipt,
      @NonNull MaterialButton contactMerchant, @NonNull MaterialButton deleteOrder,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsSpecs,
      @NonNull TextView onePrice, @NonNull MaterialButton orderPay, @NonNull TextView orderStatus,
      @NonNull TextView payPrice, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.llFun = llFun;
    this.goodsImage = goodsImage;
    this.buyAgain = buyAgain;
    this.cancelOrder = cancelOrder;
    this.commentGoods = commentGoods;
    this.confirmReceipt = confirmReceipt;
    this.contactMerchant = contactMerchant;
    this.deleteOrder = deleteOrder;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsSpecs = goodsSpecs;
    this.onePrice = onePrice;
    this.orderPay = orderPay;
    this.orderStatus = orderStatus;
    this.payPrice = payPrice;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under this method's control. With attachToParent
    // true the root is added to parent, which then must not be null.
    View root = inflater.inflate(AppResources.Layout2.adapter_my_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_fun is checked first, so when it and any later view are both missing, the exception
      // names ll_fun.
      id = AppResources.Id.ll_fun;
      LinearLayout llFun = ViewBindings.findChildViewById(rootView, id);
      if (llFun == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_buy_again;
      MaterialButton buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = AppResources.Id.tv_cancel_order;
      MaterialButton cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = AppResources.Id.tv_comment_goods;
      MaterialButton commentGoods = ViewBindings.findChildViewById(rootView, id);
      if (commentGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_confirm_receipt;
      MaterialButton confirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceipt == null) {
        break missingId;
      }

      id = AppResources.Id.tv_contact_merchant;
      MaterialButton contactMerchant = ViewBindings.findChildViewById(rootView, id);
      if (contactMerchant == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_order;
      MaterialButton deleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (deleteOrder == null) {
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

      // onePrice and payPrice come from tv_one_goods_price and tv_pay_goods_price, the same ids
      // the after-sales row uses for its fields of those names.
      id = AppResources.Id.tv_one_goods_price;
      TextView onePrice = ViewBindings.findChildViewById(rootView, id);
      if (onePrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_pay;
      MaterialButton orderPay = ViewBindings.findChildViewById(rootView, id);
      if (orderPay == null) {
        break missingId;
      }

      id = AppResources.Id.tv_order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = AppResources.Id.tv_pay_goods_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // This call passes seventeen arguments in the constructor's parameter order, with the root
      // cast to ConstraintLayout.
      return new AdapterMyOrderItemBinding((ConstraintLayout) rootView, llFun, goodsImage, buyAgain,
          cancelOrder, commentGoods, confirmReceipt, contactMerchant, deleteOrder, goodsName,
          goodsNum, goodsSpecs, onePrice, orderPay, orderStatus, payPrice, storeName);
    }
    // Example: if tv_order_pay alone is absent, the twelve lookups before it succeed. id then
    // holds tv_order_pay, and the message reads "Missing required view with ID:" followed by its
    // package:id/tv_order_pay name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
