/*
 * Binds the AppResources.Layout2.layout_add_image layout, a LinearLayout root, to a single
 * ShapeableImageView. The inflate overloads hand the tree to bind, which throws a
 * NullPointerException naming the id if that child is absent.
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
import com.media.mall.AppResources;

public final class LayoutAddImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  public LayoutAddImageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params for the root, and attachment is added explicitly below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.layout_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddImageBinding bind(@NonNull View rootView) {
    // The field called image comes from the siv_image id; only this one child is required.
    int id = AppResources.Id.siv_image;
    ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout's root to be a LinearLayout; other root types throw
    // ClassCastException.
    return new LayoutAddImageBinding((LinearLayout) rootView, image);
  }
}
