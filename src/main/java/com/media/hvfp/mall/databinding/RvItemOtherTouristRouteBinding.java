/*
 * Binds the rv_item_other_tourist_route layout, whose root is a ConstraintLayout, to a button, two
 * image views and four text views. The inflate methods create the view tree without attaching it,
 * add it to parent only when asked, and then call bind. bind searches the seven IDs in a fixed
 * order and constructs the binding only when all are found. The first ID that is not found ends
 * the search and is reported in a NullPointerException. Fields are final and set once by the
 * constructor.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemOtherTouristRouteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReserveTouristRoute;

  @NonNull
  public final ImageView ivRecommendPersonImage;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final TextView tvCategoryLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendPersonName;

  @NonNull
  public final TextView tvSaleNum;

  /**
   * The constructor trusts its arguments; bind is what guarantees that each one is non-null.
   */
  public RvItemOtherTouristRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReserveTouristRoute, @NonNull ImageView ivRecommendPersonImage,
      @NonNull ShapeableImageView sivImage, @NonNull TextView tvCategoryLocation,
      @NonNull TextView tvName, @NonNull TextView tvRecommendPersonName,
      @NonNull TextView tvSaleNum) {
    this.rootView = rootView;
    this.btnReserveTouristRoute = btnReserveTouristRoute;
    this.ivRecommendPersonImage = ivRecommendPersonImage;
    this.sivImage = sivImage;
    this.tvCategoryLocation = tvCategoryLocation;
    this.tvName = tvName;
    this.tvRecommendPersonName = tvRecommendPersonName;
    this.tvSaleNum = tvSaleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOtherTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOtherTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the ConstraintLayout itself and not parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(AppResources.Layout2.rv_item_other_tourist_route, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOtherTouristRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID before searching, so the exception names exactly the view that broke
    // out; with siv_image and tv_sale_num both absent, the search stops at siv_image and that name
    // is reported.
    missingId: {
      id = AppResources.Id.btn_reserve_tourist_route;
      // findChildViewById returns its result as the declared type, so a view with this ID that is
      // not a MaterialButton causes a ClassCastException here rather than the missing-view
      // exception.
      MaterialButton btnReserveTouristRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveTouristRoute == null) {
        break missingId;
      }

      id = AppResources.Id.iv_recommend_person_image;
      ImageView ivRecommendPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendPersonImage == null) {
        break missingId;
      }

      id = AppResources.Id.siv_image;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_category_location;
      TextView tvCategoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend_person_name;
      TextView tvRecommendPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPersonName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new RvItemOtherTouristRouteBinding((ConstraintLayout) rootView, btnReserveTouristRoute,
          ivRecommendPersonImage, sivImage, tvCategoryLocation, tvName, tvRecommendPersonName,
          tvSaleNum);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // ":id/tv_sale_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
