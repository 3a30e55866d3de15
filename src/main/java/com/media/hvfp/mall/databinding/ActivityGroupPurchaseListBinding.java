/*
 * Holds typed references to the root LinearLayout of the activity_group_purchase_list layout and
 * to six views under it. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It builds the holder only when all six are found; otherwise it throws at the first
 * one missing. getRoot returns the root view that bind was given.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGroupPurchaseListBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGroupPurchase;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any view carrying the view_status id satisfies the lookup.
   */
  @NonNull
  public final View viewStatus;

  public ActivityGroupPurchaseListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView headerImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGroupPurchase,
      @NonNull Toolbar toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerImage = headerImage;
    this.refreshLayout = refreshLayout;
    this.rvGroupPurchase = rvGroupPurchase;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent here only supplies layout params,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(AppResources.Layout2.activity_group_purchase_list, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPurchaseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, so only a complete set of six views
    // reaches the constructor call.
    missingId: {
      id = AppResources.Id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.Id.layout_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_group_purchase;
      RecyclerView rvGroupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupPurchase == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException instead of the
      // missing-view error.
      return new ActivityGroupPurchaseListBinding((LinearLayout) rootView, appBarLayout,
          headerImage, refreshLayout, rvGroupPurchase, toolbar, viewStatus);
    }
    // id still holds the failed lookup's id; with toolbar and view_status both absent, only
    // toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
