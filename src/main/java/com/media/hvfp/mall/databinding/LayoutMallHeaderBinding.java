/*
 * Binds the mall header layout, a FrameLayout root whose only required child is a RecyclerView.
 * Inflation always hands the new root to bind, which throws with the list's resource name when the
 * list is absent.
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

public final class LayoutMallHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView headerCategoryList;

  public LayoutMallHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView headerCategoryList) {
    this.rootView = rootView;
    this.headerCategoryList = headerCategoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the layout's own root rather than the parent.
    // Attaching happens below, only on request.
    View root = inflater.inflate(AppResources.Layout2.layout_mall_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = AppResources.Id.rv_header_category;
      RecyclerView headerCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (headerCategoryList == null) {
        break missingId;
      }

      // The cast ties the binding to a FrameLayout root; any other root type throws
      // ClassCastException.
      return new LayoutMallHeaderBinding((FrameLayout) rootView, headerCategoryList);
    }
    // With a single lookup, id here can only be rv_header_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
