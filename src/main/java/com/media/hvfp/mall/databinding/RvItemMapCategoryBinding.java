/*
 * Binds the map category item, whose layout is a single TextView. bind needs no child lookup,
 * since the root itself is the label, so the binding holds the same view in both fields.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.mall.AppResources;

public final class RvItemMapCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView categoryLabel;

  public RvItemMapCategoryBinding(@NonNull TextView rootView, @NonNull TextView categoryLabel) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMapCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMapCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.rv_item_map_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMapCategoryBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-view report, because no child id is
    // searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself; a layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView categoryLabel = (TextView) rootView;

    return new RvItemMapCategoryBinding((TextView) rootView, categoryLabel);
  }
}
