/*
 * Binds a layout made of one TextView that is both root and label, so label and rootView always
 * refer to the same view. Both inflate overloads lead into bind.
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

public final class LayoutItemLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public LayoutItemLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in XML are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLabelBinding bind(@NonNull View rootView) {
    // Guards a direct call to bind with null, and the NullPointerException message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type: any root that is not a TextView throws
    // ClassCastException.
    TextView label = (TextView) rootView;

    return new LayoutItemLabelBinding((TextView) rootView, label);
  }
}
