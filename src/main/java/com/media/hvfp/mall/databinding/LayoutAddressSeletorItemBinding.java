/*
 * Holds the views of the address selector row. Either inflate method builds the view tree and
 * passes it to bind, which finds the name label and the selection image by id and stores them,
 * with the RelativeLayout root, in final public fields. Callers then read those fields instead of
 * searching the tree again.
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

public final class LayoutAddressSeletorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectImage;

  public LayoutAddressSeletorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressSeletorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row gets no layout params from a parent and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressSeletorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view: the parent, if given, only supplies layout params, and
    // the add below runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.layout_address_seletor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressSeletorItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // set to it. For example, if selectImg is absent, name passes and the error names selectImg.
    missingId: {
      id = AppResources.Id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.Id.selectImg;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutAddressSeletorItemBinding((RelativeLayout) rootView, nameText,
          selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
