/*
 * Holds the views of one tourist-route row: a ConstraintLayout root plus six children. These are a
 * recommender ImageView, a ShapeableImageView, and category-location, name, recommender-name and
 * sale-count TextViews. Inflation through either overload produces a view tree whose root goes to
 * bind. bind resolves the six children one after another by ID, and a single missing child aborts
 * the whole binding with an exception naming that ID. Callers then read the public final fields to
 * fill in the row.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemMySendTouristRouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the recommender-image ID, the first child bind looks for.
   */
  @NonNull
  public final ImageView recommendPersonImage;

  /**
   * The ShapeableImageView comes from a different ID than recommendPersonImage; the two image
   * fields are not interchangeable.
   */
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView categoryLocationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView recommendPersonNameText;

  /**
   * The sale-count TextView is the last child checked, so it is reported only when the other five
   * are all present.
   */
  @NonNull
  public final TextView saleNumText;

  public RvItemMySendTouristRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recommendPersonImage, @NonNull ShapeableImageView shapeImage,
      @NonNull TextView categoryLocationText, @NonNull TextView nameText,
      @NonNull TextView recommendPersonNameText, @NonNull TextView saleNumText) {
    this.rootView = rootView;
    this.recommendPersonImage = recommendPersonImage;
    this.shapeImage = shapeImage;
    this.categoryLocationText = categoryLocationText;
    this.nameText = nameText;
    this.recommendPersonNameText = recommendPersonNameText;
    this.saleNumText = saleNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view a list adapter or container would hold.
    return rootView;
  }

  @NonNull
  public static RvItemMySendTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMySendTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return the row root itself, with
    // parent-based layout params, instead of the parent. bind relies on getting that root. Manual
    // attaching follows, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.rv_item_my_send_tourist_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMySendTouristRouteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The labeled block lets any of the six failed lookups jump to one shared error path with id
    // still set.
    missingId: {
      id = AppResources.Id.iv_recommend_person_image;
      ImageView recommendPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendPersonImage == null) {
        break missingId;
      }

      id = AppResources.Id.siv_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // Example: if both images are found but this text is missing, the break leaves id at the
      // category-location ID, and the remaining three lookups are skipped.
      id = AppResources.Id.tv_category_location;
      TextView categoryLocationText = ViewBindings.findChildViewById(rootView, id);
      if (categoryLocationText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend_person_name;
      TextView recommendPersonNameText = ViewBindings.findChildViewById(rootView, id);
      if (recommendPersonNameText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_num;
      TextView saleNumText = ViewBindings.findChildViewById(rootView, id);
      if (saleNumText == null) {
        break missingId;
      }

      // Runs only after six non-null lookups; a root view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RvItemMySendTouristRouteBinding((ConstraintLayout) rootView, recommendPersonImage,
          shapeImage, categoryLocationText, nameText, recommendPersonNameText, saleNumText);
    }
    // Resolves the ID held at the time of the break into its resource name, so the message names
    // exactly one child: the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
