/*
 * Binds the fragment_collection_goods layout, whose ConsecutiveScrollerLayout root holds one
 * required RecyclerView. inflate creates the tree and calls bind, which returns the binding or
 * throws with the resource name of rv_collection_goods when that list is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentCollectionGoodsBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  public FragmentCollectionGoodsBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView goodsList) {
    this.rootView = rootView;
    this.goodsList = goodsList;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; the addView below attaches it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(AppResources.Layout2.fragment_collection_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.Id.rv_collection_goods;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      // The cast requires a ConsecutiveScrollerLayout root; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCollectionGoodsBinding((ConsecutiveScrollerLayout) rootView, goodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
