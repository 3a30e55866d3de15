/*
 * Wraps the inflated layout for recommended people in collections, whose root must be a
 * ConsecutiveScrollerLayout, and exposes its single RecyclerView. Both inflate overloads end in
 * bind. bind looks the list up by id once and keeps it in a final field, so callers reach it
 * through the binding without repeated view lookups.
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

public final class FragmentCollectionRecPersonBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCollectionRecPersonBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
  public static FragmentCollectionRecPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionRecPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and attaches by
    // hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_collection_rec_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionRecPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.Id.rv_collection_rec_person;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is any type other than
      // ConsecutiveScrollerLayout, even when the list was found.
      return new FragmentCollectionRecPersonBinding((ConsecutiveScrollerLayout) rootView, recyclerView);
    }
    // id still holds the lookup that failed, and getResourceName turns that integer into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
