/*
 * Gives typed access to the system-message activity layout, which is a FrameLayout root holding
 * one RecyclerView. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up the list by id and either returns a binding or throws, so a constructed instance from bind
 * never holds a null view.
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

public final class ActivitySysMsgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySysMsgBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root rather than the
    // parent, and bind needs that root; the parent still supplies layout parameters.
    View root = inflater.inflate(AppResources.Layout2.activity_sys_msg, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so that case requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.Id.rv_sys_msg;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivitySysMsgBinding((FrameLayout) rootView, recyclerView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
