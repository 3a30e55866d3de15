/*
 * Wraps one inflated fragment_my_order layout: a FrameLayout root with a SmartRefreshLayout and a
 * RecyclerView found beneath it. inflate inflates the layout and passes its root to bind. bind
 * looks up refreshLayout before rv_order, so if both are absent the NullPointerException names
 * refreshLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Stores both children without checks; bind is the path that ensures neither is null.
   */
  public FragmentMyOrderBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's LayoutParams here; adding the root to parent is left to the
    // next step.
    View root = inflater.inflate(AppResources.Layout2.fragment_my_order, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same camelCase ID constant that FragmentMsgBinding looks up; the search covers only this
      // rootView's children.
      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or ClassCastException is thrown here.
      return new FragmentMyOrderBinding((FrameLayout) rootView, refreshLayout, rvOrder);
    }
    // Reached only by a break; id still holds the failed ID, whose full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
