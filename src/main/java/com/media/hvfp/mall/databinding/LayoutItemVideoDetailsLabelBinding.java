/*
 * Wraps a layout whose root is a single TextView, exposing it both as rootView and as label.
 * inflate produces the view and passes it to bind, where the binding is built from that one view.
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

public final class LayoutItemVideoDetailsLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  /**
   * Performs no checks, and the two arguments may be the same view, as bind passes them.
   */
  public LayoutItemVideoDetailsLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoDetailsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoDetailsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_video_details_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoDetailsLabelBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;

    return new LayoutItemVideoDetailsLabelBinding((TextView) rootView, label);
  }
}
