/*
 * Binds the goods review layout, a LinearLayout root holding a tab bar, a pull-to-refresh
 * container and a list, to typed fields. inflate builds the tree and hands it to bind, which finds
 * the three children by ID and either builds the binding or throws for the first one missing.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoodsReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout paperTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  public ActivityGoodsReviewBinding(@NonNull LinearLayout rootView, @NonNull TabLayout paperTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvComment) {
    this.rootView = rootView;
    this.paperTab = paperTab;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent. When
    // attachToParent is true, parent must be non-null before addView.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsReviewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id holding the ID that failed. For example, with paper_tab present and
    // refreshLayout absent, the message names refreshLayout and rv_comment is never looked up.
    missingId: {
      id = AppResources.Id.paper_tab;
      TabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and runs only after all three children are
      // found.
      return new ActivityGoodsReviewBinding((LinearLayout) rootView, paperTab, refreshLayout,
          rvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
