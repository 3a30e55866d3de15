/*
 * Exposes the root LinearLayout of rv_item_travel_details and three children, an ImageView, a
 * RecyclerView and a TextView, as final fields. inflate builds the view tree and passes it to
 * bind, which finds the children in order and either constructs the binding or throws naming the
 * first id it could not find.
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

public final class RvItemTravelDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RecyclerView rlRoute;

  @NonNull
  public final TextView tvDays;

  public RvItemTravelDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull RecyclerView rlRoute, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.rlRoute = rlRoute;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is added to it on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.rv_item_travel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTravelDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Tried only after iv_item was found; if iv_item is missing, the checks stop there and the
      // error names iv_item, not rl_route.
      id = AppResources.Id.rl_route;
      RecyclerView rlRoute = ViewBindings.findChildViewById(rootView, id);
      if (rlRoute == null) {
        break missingId;
      }

      id = AppResources.Id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new RvItemTravelDetailsBinding((LinearLayout) rootView, ivItem, rlRoute, tvDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
