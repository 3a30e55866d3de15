/*
 * Wraps the inflated fragment_player layout, a FrameLayout root holding an included empty-state
 * layout and a YouVideoListView. bind finds the include under layout_empty and wraps it in its own
 * LayoutEmptyVideoNotLoginBinding before looking up you_video. Callers therefore reach the
 * empty-state views through that nested binding rather than a raw View.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.player.view.YouVideoListView;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyVideoNotLoginBinding emptyLayout;

  @NonNull
  public final YouVideoListView youVideoList;

  public FragmentPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyVideoNotLoginBinding emptyLayout,
      @NonNull YouVideoListView youVideoList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.youVideoList = youVideoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated unattached so bind gets the layout root. When attachToRoot is true, a
    // non-null parent is required for the manual addView.
    View root = inflater.inflate(AppResources.Layout2.fragment_player, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.layout_empty;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding's bind. That call
      // runs before you_video is searched, and anything it throws is not caught here, so it leaves
      // this bind unchanged.
      LayoutEmptyVideoNotLoginBinding binding_emptyLayout = LayoutEmptyVideoNotLoginBinding.bind(emptyLayout);

      id = AppResources.Id.you_video;
      YouVideoListView youVideoList = ViewBindings.findChildViewById(rootView, id);
      // Reaching this break means layout_empty resolved, and id now holds you_video, so the
      // message names the video list.
      if (youVideoList == null) {
        break missingId;
      }

      return new FragmentPlayerBinding((FrameLayout) rootView, binding_emptyLayout, youVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
