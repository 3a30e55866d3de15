/*
 * Holds fixed references to the views of one item layout: three editable text fields, a rounded
 * image view, eight text labels and four plain views. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the sixteen child views by
 * id in a fixed order and hands them, with the root, to the constructor. Every field is final and
 * set once, so a new view tree needs a new binding. bind can also be called on a tree inflated
 * elsewhere, as long as that tree contains every required id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemGoodsSpecsDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this outermost view. bind casts the root to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three EditText fields are the only editable views here, and callers read or set their text
   * through these references.
   */
  @NonNull
  public final EditText etOriginalPrice;

  @NonNull
  public final EditText etProductInventoryNum;

  @NonNull
  public final EditText etSalePrice;

  /**
   * Bound as a TextView, so only text methods are available on it.
   */
  @NonNull
  public final TextView ivPropertyName;

  @NonNull
  public final ShapeableImageView sivAddImage;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvProductInventory;

  @NonNull
  public final TextView tvProductInventoryUnit;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSalePriceUnit;

  /**
   * The four line fields are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View viewLineOriginalPrice;

  @NonNull
  public final View viewLineProductInventory;

  @NonNull
  public final View viewLineSalePrice;

  @NonNull
  public final View viewLineTitle;

  /**
   * Stores the views as given, without checks. bind is the path that guarantees none is null, so a
   * direct caller must give the same guarantee.
   */
  public RvItemGoodsSpecsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOriginalPrice, @NonNull EditText etProductInventoryNum,
      @NonNull EditText etSalePrice, @NonNull TextView ivPropertyName,
      @NonNull ShapeableImageView sivAddImage, @NonNull TextView tvAddImage,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvProductInventory, @NonNull TextView tvProductInventoryUnit,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSalePriceUnit,
      @NonNull View viewLineOriginalPrice, @NonNull View viewLineProductInventory,
      @NonNull View viewLineSalePrice, @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.etOriginalPrice = etOriginalPrice;
    this.etProductInventoryNum = etProductInventoryNum;
    this.etSalePrice = etSalePrice;
    this.ivPropertyName = ivPropertyName;
    this.sivAddImage = sivAddImage;
    this.tvAddImage = tvAddImage;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvProductInventory = tvProductInventory;
    this.tvProductInventoryUnit = tvProductInventoryUnit;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePriceUnit = tvSalePriceUnit;
    this.viewLineOriginalPrice = viewLineOriginalPrice;
    this.viewLineProductInventory = viewLineProductInventory;
    this.viewLineSalePrice = viewLineSalePrice;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
   * root stays unattached.
   */
  @NonNull
  public static RvItemGoodsSpecsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build LayoutParams from it. It also makes
   * the call return the item root rather than the parent, which is what bind needs.
   */
  @NonNull
  public static RvItemGoodsSpecsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.rv_item_goods_specs_details, parent, false);
    // Attaching happens only through addView, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws while root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen views are found. Any miss throws, so a partly filled
   * binding is never returned.
   */
  @NonNull
  public static RvItemGoodsSpecsDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each null check breaks out of this labeled block, skipping the return with id still set to
    // the failed lookup. The lookup order decides which view is reported when several are absent.
    missingId: {
      // Example: if et_sale_price is absent, the first two lookups succeed and the third breaks
      // out. The message names et_sale_price, and the thirteen later ids are never checked.
      id = AppResources.Id.et_original_price;
      EditText etOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPrice == null) {
        break missingId;
      }

      id = AppResources.Id.et_product_inventory_num;
      EditText etProductInventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (etProductInventoryNum == null) {
        break missingId;
      }

      id = AppResources.Id.et_sale_price;
      EditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = AppResources.Id.iv_property_name;
      TextView ivPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (ivPropertyName == null) {
        break missingId;
      }

      id = AppResources.Id.siv_add_image;
      ShapeableImageView sivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (sivAddImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = AppResources.Id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = AppResources.Id.tv_product_inventory;
      TextView tvProductInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInventory == null) {
        break missingId;
      }

      id = AppResources.Id.tv_product_inventory_unit;
      TextView tvProductInventoryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInventoryUnit == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_price_unit;
      TextView tvSalePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceUnit == null) {
        break missingId;
      }

      id = AppResources.Id.view_line_original_price;
      View viewLineOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOriginalPrice == null) {
        break missingId;
      }

      id = AppResources.Id.view_line_product_inventory;
      View viewLineProductInventory = ViewBindings.findChildViewById(rootView, id);
      if (viewLineProductInventory == null) {
        break missingId;
      }

      id = AppResources.Id.view_line_sale_price;
      View viewLineSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSalePrice == null) {
        break missingId;
      }

      id = AppResources.Id.view_line_title;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new RvItemGoodsSpecsDetailsBinding((ConstraintLayout) rootView, etOriginalPrice,
          etProductInventoryNum, etSalePrice, ivPropertyName, sivAddImage, tvAddImage, tvMoney,
          tvMoneyUnit, tvProductInventory, tvProductInventoryUnit, tvSalePrice, tvSalePriceUnit,
          viewLineOriginalPrice, viewLineProductInventory, viewLineSalePrice, viewLineTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if rootView's resources have no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
