/*
 * Wraps the item_tab layout, a LinearLayout root with one TextView, so callers get both as typed
 * fields.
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

public final class ItemTabBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPintuan;

  public ItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPintuan) {
    this.rootView = rootView;
    this.tvPintuan = tvPintuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // With only one required child, a single null check replaces the labeled block. A missing
    // tv_pintuan throws NullPointerException naming that id, and a root that is not a LinearLayout
    // fails the cast on the return line.
    int id = R.id.tv_pintuan;
    TextView tvPintuan = ViewBindings.findChildViewById(rootView, id);
    if (tvPintuan == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ItemTabBinding((LinearLayout) rootView, tvPintuan);
  }
}
