/*
 * Binds a LinearLayout that shows a name and an address in two TextViews. inflate inflates the
 * layout and passes the root to bind. bind finds tv_poi_address and then tv_poi_name, and throws,
 * naming the missing id, if either lookup returns null.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class LayoutLocationPoiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  public LayoutLocationPoiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPoiItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // tv_poi_address is checked first, so when both are missing the error names tv_poi_address.
    missingId: {
      id = R.id.tv_poi_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_poi_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutLocationPoiItemBinding((LinearLayout) rootView, address, name);
    }
    // The message is built from getResourceName, so it carries the package:type/entry name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
