/*
 * Binds a rounded image view and four text views of an item layout rooted at a ConstraintLayout.
 * The inflate overloads build the tree from the layout resource and hand its root to bind. bind
 * finds iv_image, tv_current_price, tv_introduction, tv_sale_num and tv_title in that order. It
 * then passes all five to the constructor, or throws naming the first id it could not find.
 * Callers reach the views through the final fields and the root through getRoot.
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

public final class RvItemGroupPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view under iv_image must be that class or a subclass.
   * Otherwise the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvTitle;

  public RvItemGroupPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvIntroduction, @NonNull TextView tvSaleNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvIntroduction = tvIntroduction;
    this.tvSaleNum = tvSaleNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes do not become LayoutParams. A container
    // that adds this view later therefore supplies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build LayoutParams here. Attaching, when requested, is done by
    // addView, so bind always receives the item root rather than the parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_group_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGroupPurchaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each break leaves id at the failed lookup. If tv_introduction is missing, iv_image and
    // tv_current_price were already found and the message names tv_introduction; tv_sale_num and
    // tv_title are not checked.
    missingId: {
      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RvItemGroupPurchaseBinding((ConstraintLayout) rootView, ivImage, tvCurrentPrice,
          tvIntroduction, tvSaleNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
