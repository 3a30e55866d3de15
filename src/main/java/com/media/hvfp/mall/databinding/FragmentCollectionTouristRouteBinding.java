/*
 * Maps the tourist route collection layout to a binding object. The root must be a
 * ConsecutiveScrollerLayout, and the one child view is the RecyclerView under
 * rv_collection_tourist_route. Both inflate overloads end in bind, which either returns a complete
 * binding or throws naming the missing id.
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

public final class FragmentCollectionTouristRouteBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind; bind never passes null here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCollectionTouristRouteBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
  public static FragmentCollectionTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply while the caller chooses
    // whether to add the view. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(AppResources.Layout2.fragment_collection_tourist_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionTouristRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.Id.rv_collection_tourist_route;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of another view type makes this cast throw ClassCastException instead of the
      // missing-view error below.
      return new FragmentCollectionTouristRouteBinding((ConsecutiveScrollerLayout) rootView, recyclerView);
    }
    // id holds the last value set before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
