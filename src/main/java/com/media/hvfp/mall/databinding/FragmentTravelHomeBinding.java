/*
 * Binds the travel home layout: a search icon, a list, a search bar container, position text and a
 * status-bar view under a LinearLayout root. inflate reads
 * AppResources.Layout2.fragment_travel_home and hands the root to bind. bind looks up the five
 * children in order and constructs the binding only if every lookup succeeds. A missing child ends
 * bind with a NullPointerException that carries that child's resource name.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

@SuppressWarnings("ALL")
public final class FragmentTravelHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView positionText;

  /**
   * Plain View with no widget type; bind checks only that it is present under the root.
   */
  @NonNull
  public final View statusBar;

  public FragmentTravelHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchLayout,
      @NonNull TextView positionText, @NonNull View statusBar) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.positionText = positionText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root for bind. parent,
    // when given, only shapes the root's layout params here.
    View root = inflater.inflate(AppResources.Layout2.fragment_travel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The block keeps each view local until all five are found. The first null breaks to the code
    // after the block with id still set to the failing lookup; for example, a missing position
    // text leaves id as AppResources.Id.tv_position.
    missingId: {
      id = AppResources.Id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.Id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.rl_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new FragmentTravelHomeBinding((LinearLayout) rootView, searchIcon, recyclerView,
          searchLayout, positionText, statusBar);
    }
    // getResourceName is reached only after a failed lookup, so successful binds do no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
