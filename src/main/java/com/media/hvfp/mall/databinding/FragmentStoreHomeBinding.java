/*
 * Gives typed access to the store home layout: its app bar, coordinator, refresh container, goods
 * list, header category list, search text and status-bar view. inflate builds the tree from
 * AppResources.Layout2.fragment_store_home and passes the root to bind. bind can also wrap a tree
 * inflated elsewhere. It looks up seven children in a fixed order and returns a binding only when
 * all of them are found, so every field of a binding from bind refers to a view under rootView.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class FragmentStoreHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View statusBar;

  public FragmentStoreHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView goodsList, @NonNull RecyclerView categoryList,
      @NonNull TextView searchText, @NonNull View statusBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.goodsList = goodsList;
    this.categoryList = categoryList;
    this.searchText = searchText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot is false, so the returned view is the
    // layout's root, not parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup below breaks out of this labeled block on null, which skips the constructor and
    // lands on the throw, so only the first missing id is reported. For example, if the goods list
    // is absent, id still holds AppResources.Id.rv_goods when the block exits, and the message
    // names that entry even though the app bar, coordinator and refresh layout were found.
    missingId: {
      id = AppResources.Id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.Id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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

      id = AppResources.Id.rv_header_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new FragmentStoreHomeBinding((LinearLayout) rootView, appBar, coordinatorLayout,
          refreshLayout, goodsList, categoryList, searchText, statusBar);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:type/entry, so the message is readable. The exception thrown is an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
