/*
 * Binds a layout whose root is a lone TextView, which serves as both the root and the label.
 * inflate builds the view and hands it to bind, and a view that is already inflated can go
 * straight to bind.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.mall.R;

public final class LayoutItemHotLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public LayoutItemHotLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHotLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHotLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here, and attaching is done by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_hot_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHotLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root of any other type throws ClassCastException.
    TextView label = (TextView) rootView;

    return new LayoutItemHotLabelBinding((TextView) rootView, label);
  }
}
