/*
 * Inflates a layout resource and collects five required descendant views, plus its RelativeLayout
 * root, into final fields for typed access. Both inflate overloads end in bind, which looks up
 * each view by ID in a fixed order and fails on the first one it cannot find. So a constructed
 * instance holds a reference for every field, and the fields are set once in the constructor and
 * never reassigned.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoodsBrowseHistoryBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, narrowed to RelativeLayout by a cast there; getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final RecyclerView rvGoodsHistory;

  @NonNull
  public final TextView tvAllShow;

  @NonNull
  public final MaterialButton tvDeleteGoods;

  public ActivityGoodsBrowseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlModify,
      @NonNull RecyclerView rvGoodsHistory, @NonNull TextView tvAllShow,
      @NonNull MaterialButton tvDeleteGoods) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlModify = rlModify;
    this.rvGoodsHistory = rvGoodsHistory;
    this.tvAllShow = tvAllShow;
    this.tvDeleteGoods = tvDeleteGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attachment it would return the parent
    // rather than the inflated root that bind needs; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBrowseHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that when a break leaves the block it still holds the
      // failing ID; e.g. if refreshLayout is found but rl_modify is not, the second break fires
      // with id equal to the rl_modify value.
      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_modify;
      RelativeLayout rlModify = ViewBindings.findChildViewById(rootView, id);
      if (rlModify == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_history;
      RecyclerView rvGoodsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsHistory == null) {
        break missingId;
      }

      id = AppResources.Id.tv_all_show;
      TextView tvAllShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShow == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_goods;
      MaterialButton tvDeleteGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGoods == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityGoodsBrowseHistoryBinding((RelativeLayout) rootView, refreshLayout,
          rlModify, rvGoodsHistory, tvAllShow, tvDeleteGoods);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message ends in
    // something like id/rl_modify instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
