/*
 * Holds typed references to the ImageView and TextView of the rv_item_product_specs_prorperty row
 * layout, so callers reach them without repeated lookups. An instance comes from inflate, which
 * builds the view tree and passes it to bind, or from bind on a view the caller already inflated.
 * bind looks up every required child and throws before building an instance if any one is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemProductSpecsProrpertyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSpecsPropertyName;

  /**
   * Stores the views bind has already found and does no checks of its own, so views passed in from
   * another layout are not detected here.
   */
  public RvItemProductSpecsProrpertyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvSpecsPropertyName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvSpecsPropertyName = tvSpecsPropertyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProductSpecsProrpertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProductSpecsProrpertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root and not the
    // parent. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(AppResources.Layout2.rv_item_product_specs_prorperty, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProductSpecsProrpertyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block while id still holds the identifier being
    // searched. For example, if iv_selected is found but tv_specs_property_name is not, the error
    // names tv_specs_property_name.
    missingId: {
      id = AppResources.Id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = AppResources.Id.tv_specs_property_name;
      TextView tvSpecsPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecsPropertyName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new RvItemProductSpecsProrpertyBinding((RelativeLayout) rootView, ivSelected,
          tvSpecsPropertyName);
    }
    // Only reached through a break, so the message names the first required view, in lookup order,
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
