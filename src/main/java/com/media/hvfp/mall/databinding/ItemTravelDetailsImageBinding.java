/*
 * Binds the item_travel_details_image layout, a LinearLayout root with one ShapeableImageView, to
 * two final fields. inflate creates the tree and passes its root to bind, which checks the single
 * child before building the binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ItemTravelDetailsImageBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivRuralTourism;

  public ItemTravelDetailsImageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivRuralTourism) {
    this.rootView = rootView;
    this.sivRuralTourism = sivRuralTourism;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. addView runs only when attachToParent is true, which therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelDetailsImageBinding bind(@NonNull View rootView) {
    // The goods item layout uses the same id name for its image, but this lookup searches only
    // under this rootView, so the two layouts do not mix. A missing view throws
    // NullPointerException naming siv_rural_tourism.
    int id = R.id.siv_rural_tourism;
    ShapeableImageView sivRuralTourism = ViewBindings.findChildViewById(rootView, id);
    if (sivRuralTourism == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ItemTravelDetailsImageBinding((LinearLayout) rootView, sivRuralTourism);
  }
}
