/*
 * Binds the fans layout: a FrameLayout root holding a RecyclerView found under rv_fans. inflate
 * creates the views, and bind finds the list and stores both in final fields. A layout without
 * that id makes bind throw with the id's resource name.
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

public final class FragmentFansBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFansBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params and is left for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so addView below is the only attaching step. It runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(AppResources.Layout2.fragment_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.Id.rv_fans;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the collection bindings, this root is cast to FrameLayout; any other root type
      // throws ClassCastException.
      return new FragmentFansBinding((FrameLayout) rootView, recyclerView);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
