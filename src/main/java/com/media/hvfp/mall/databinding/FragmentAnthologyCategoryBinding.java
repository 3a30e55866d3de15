/*
 * Binds the fragment_anthology_category layout, whose FrameLayout root holds a single required
 * RecyclerView. inflate creates the tree and passes it to bind, which returns a binding or throws
 * with the id's resource name when rv_anthology is missing.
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

public final class FragmentAnthologyCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView anthologyList;

  public FragmentAnthologyCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView anthologyList) {
    this.rootView = rootView;
    this.anthologyList = anthologyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnthologyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnthologyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the tree is attached by the addView below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_anthology_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnthologyCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.Id.rv_anthology;
      RecyclerView anthologyList = ViewBindings.findChildViewById(rootView, id);
      if (anthologyList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new FragmentAnthologyCategoryBinding((FrameLayout) rootView, anthologyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
