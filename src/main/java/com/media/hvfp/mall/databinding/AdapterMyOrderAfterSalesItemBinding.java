/*
 * Binds an after-sales order row made of a ConstraintLayout root, a goods image and eight
 * TextViews for store, goods name, count, specs, two prices, status and after-sales type. inflate
 * builds the tree from its layout resource and passes it to bind. bind finds each child by id in a
 * fixed order and stops at the first absence, so the exception names only one missing id even when
 * several are gone. Every field is public and final, set once by the constructor.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class AdapterMyOrderAfterSalesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final TextView afterSalesType;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsSpecs;

  /**
   * onePrice is bound to id tv_one_goods_price and payPrice to tv_pay_goods_price. Field names
   * differ from ids, so search by id when editing the layout.
   */
  @NonNull
  public final TextView onePrice;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView storeName;

  /**
   * Assigns each view to its field. The argument order must match the call at the end of bind,
   * where two TextViews swapped in position would still compile but attach the wrong views to
   * fields.
   */
  public AdapterMyOrderAfterSalesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsImage, @NonNull TextView afterSalesType,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsSpecs,
      @NonNull TextView onePrice, @NonNull TextView orderStatus, @NonNull TextView payPrice,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.afterSalesType = afterSalesType;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsSpecs = goodsSpecs;
    this.onePrice = onePrice;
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
  public static AdapterMyOrderAfterSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyOrderAfterSalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterwards only if attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(AppResources.Layout2.adapter_my_order_after_sales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyOrderAfterSalesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id prefix does not decide the type; the declared ShapeableImageView type does. A view
      // of another class under this id makes the assignment throw ClassCastException.
      id = AppResources.Id.siv_goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_after_sales_type;
      TextView afterSalesType = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesType == null) {
        break missingId;
      }

      // The lookup returns the first match under the root, so if the layout repeats an id, only
      // its first occurrence is bound.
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

      id = AppResources.Id.tv_one_goods_price;
      TextView onePrice = ViewBindings.findChildViewById(rootView, id);
      if (onePrice == null) {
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

      // The root cast requires the layout's top element to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new AdapterMyOrderAfterSalesItemBinding((ConstraintLayout) rootView, goodsImage,
          afterSalesType, goodsName, goodsNum, goodsSpecs, onePrice, orderStatus, payPrice,
          storeName);
    }
    // Example: with tv_goods_num and tv_order_status both absent, the checks stop at tv_goods_num.
    // id holds that value, and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
