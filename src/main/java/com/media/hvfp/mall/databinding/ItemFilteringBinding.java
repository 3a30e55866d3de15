/*
 * Binds item_filtering, a LinearLayout root with one TextView found by tv_pintuan, to final
 * fields. Inflation always goes through bind, which throws a NullPointerException naming
 * tv_pintuan when it is absent.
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

public final class ItemFilteringBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPintuan;

  public ItemFilteringBinding(@NonNull LinearLayout root, @NonNull TextView tvPintuan) {
    this.root = root;
    this.tvPintuan = tvPintuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the view explicitly and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filtering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilteringBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_pintuan;
      // The generic lookup result is cast to TextView here, so a view of another type under
      // tv_pintuan throws ClassCastException.
      TextView tvPintuan = ViewBindings.findChildViewById(rootView, id);
      if (tvPintuan == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemFilteringBinding((LinearLayout) rootView, tvPintuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
