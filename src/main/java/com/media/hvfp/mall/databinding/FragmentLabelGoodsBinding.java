/*
 * Binds the fragment_label_goods layout: its FrameLayout root and a single RecyclerView. Both
 * inflate overloads end in bind, which requires the rv_goods child. Without it, bind throws a
 * NullPointerException carrying that id's resource name, so every returned binding has a non-null
 * list.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class FragmentLabelGoodsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGoods;

  public FragmentLabelGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGoods) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(AppResources.Layout2.fragment_label_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelGoodsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // The root cast is checked only here, after the lookup, so a wrong root type surfaces as
      // ClassCastException instead of the missing-view error.
      return new FragmentLabelGoodsBinding((FrameLayout) rootView, rvGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
