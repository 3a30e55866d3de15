/*
 * Inflates a layout resource whose root is a LinearLayout and gathers seven required descendants,
 * including one held only as a plain View, into final fields. The one-argument inflate delegates
 * to the three-argument one, which delegates to bind, so every way of building an instance runs
 * the same ID checks. bind stops at the first absent view and reports it by resource name rather
 * than returning a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivityGoodsCategoryBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, narrowed to LinearLayout by a cast there; getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final RecyclerView rvGoodsCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewStatus;

  public ActivityGoodsCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCategoryImage, @NonNull RecyclerView rvGoodsCategory,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvMark, @NonNull TextView tvSearch,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCategoryImage = ivCategoryImage;
    this.rvGoodsCategory = rvGoodsCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvMark = tvMark;
    this.tvSearch = tvSearch;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params and stays
    // unattached; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, since it would then return the parent instead
    // of the root; the parent argument only shapes the root's layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is named; with both iv_back and tv_mark absent, the exception reports iv_back.
      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.iv_category_image;
      ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_category;
      RecyclerView rvGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsCategory == null) {
        break missingId;
      }

      id = AppResources.Id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = AppResources.Id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      // Looked up as a plain View, so any view class with this ID satisfies the check.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityGoodsCategoryBinding((LinearLayout) rootView, ivBack, ivCategoryImage,
          rvGoodsCategory, tvCategoryTitle, tvMark, tvSearch, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name from
    // getResourceName, not a numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
