/*
 * Binds a layout whose root is itself a TextView, so the binding holds no child views. The inflate
 * overloads load the layout resource and pass its root to bind. bind checks only for null and
 * casts.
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

public final class LayoutGoodsSpecBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutGoodsSpecBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.layout_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSpecBinding bind(@NonNull View rootView) {
    // There are no child IDs to resolve, so no labeled lookup block is needed. Instead a null root
    // is reported directly under the name rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGoodsSpecBinding((TextView) rootView);
  }
}
