/*
 * Wraps a layout that exposes no child views, so the binding keeps only its LinearLayout root. It
 * is built either by inflating the layout or by binding an existing view.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.mall.AppResources;

public final class LayoutBottomEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutBottomEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The add below is the one place the view joins it,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.layout_bottom_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomEmptyBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated non-null, a null view is still caught here and reported
    // by argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutBottomEmptyBinding((LinearLayout) rootView);
  }
}
