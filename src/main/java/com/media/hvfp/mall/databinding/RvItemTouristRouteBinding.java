/*
 * Inflates or wraps the rv_item_tourist_route layout and exposes its root ConstraintLayout and
 * seven child views as final, typed fields. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and builds the binding only when all lookups succeed; otherwise it
 * throws with the name of the first absent id. Fields are set once in the constructor, so an
 * instance stays tied to the one view tree it was built from.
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

public final class RvItemTouristRouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReserve;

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
   * Stores the views as given with no checks; only bind guarantees that each one was actually
   * found.
   */
  public RvItemTouristRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReserve, @NonNull ImageView ivRecommendPersonImage,
      @NonNull ShapeableImageView sivImage, @NonNull TextView tvCategoryLocation,
      @NonNull TextView tvName, @NonNull TextView tvRecommendPersonName,
      @NonNull TextView tvSaleNum) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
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
  public static RvItemTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root instead of the
    // parent; a non-null parent still supplies the root's layout params, and attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(AppResources.Layout2.rv_item_tourist_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTouristRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id naming exactly the missing
      // view; for example, if only tv_name is absent, the first four checks pass and the message
      // names tv_name.
      id = AppResources.Id.btn_reserve_tourist_route;
      MaterialButton btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new RvItemTouristRouteBinding((ConstraintLayout) rootView, btnReserve,
          ivRecommendPersonImage, sivImage, tvCategoryLocation, tvName, tvRecommendPersonName,
          tvSaleNum);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
