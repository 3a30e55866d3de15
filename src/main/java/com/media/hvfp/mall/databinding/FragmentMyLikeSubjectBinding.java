/*
 * Wraps one inflated fragment_my_like_subject layout: a ConsecutiveScrollerLayout root holding a
 * single RecyclerView. inflate inflates the layout and passes its root to bind. bind either builds
 * the object or throws a NullPointerException naming rv_my_like.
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

public final class FragmentMyLikeSubjectBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the custom ConsecutiveScrollerLayout from the widget package.
   */
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rvMyLike;

  public FragmentMyLikeSubjectBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView rvMyLike) {
    this.rootView = rootView;
    this.rvMyLike = rvMyLike;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLikeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLikeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams; attaching happens below, and only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_my_like_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLikeSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.rv_my_like;
      // Only the root's children are searched, so a RecyclerView used as the root itself would not
      // be found.
      RecyclerView rvMyLike = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLike == null) {
        break missingId;
      }

      // With a single lookup, the throw below can only report rv_my_like. The cast throws
      // ClassCastException if the root is not a ConsecutiveScrollerLayout.
      return new FragmentMyLikeSubjectBinding((ConsecutiveScrollerLayout) rootView, rvMyLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
