/*
 * Binds the store collection layout, whose root must be a ConsecutiveScrollerLayout, to its single
 * RecyclerView. inflate creates the views and delegates to bind, which finds the list under
 * rv_collection_store and fails fast if it is absent. Callers then read the list and root from
 * final fields.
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

public final class FragmentCollectionStoreBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCollectionStoreBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, so the root keeps only the attributes it
    // declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView only when
    // attachToParent is set, and then parent must not be null.
    View root = inflater.inflate(AppResources.Layout2.fragment_collection_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.Id.rv_collection_store;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so binding a tree with a different root type throws
      // ClassCastException.
      return new FragmentCollectionStoreBinding((ConsecutiveScrollerLayout) rootView, recyclerView);
    }
    // Reached only after a break, when id names the missing RecyclerView; the lookup turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
