/*
 * Wraps the inflated store layout so callers reach its search field, search bar, refresh
 * container, goods list, more icon and status-bar view through typed final fields, with no
 * repeated lookups. The inflate methods build the tree from AppResources.Layout2.fragment_store
 * and pass its root to bind. bind can also wrap a tree that was inflated elsewhere: it resolves
 * each child by id and then calls the constructor. A failed lookup stops bind at the first missing
 * view and throws an exception naming it, so a binding returned by bind has every field set.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class FragmentStoreBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final View statusBar;

  public FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull RelativeLayout searchLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView goodsList, @NonNull ImageView moreIcon, @NonNull View statusBar) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.goodsList = goodsList;
    this.moreIcon = moreIcon;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is set. The parent still supplies
    // layout params for the root, and the call returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(AppResources.Layout2.fragment_store, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.edittext_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = AppResources.Id.ll_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new FragmentStoreBinding((LinearLayout) rootView, searchInput, searchLayout,
          refreshLayout, goodsList, moreIcon, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
