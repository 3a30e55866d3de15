/*
 * Binds the travel list layout, whose only exposed view is its LinearLayout root, so there are no
 * child lookups that can fail.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.mall.R;

public final class LayoutTravelListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutTravelListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_travel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelListBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root, and it throws a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTravelListBinding((LinearLayout) rootView);
  }
}
