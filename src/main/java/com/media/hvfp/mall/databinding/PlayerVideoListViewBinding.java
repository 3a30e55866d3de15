/*
 * Wraps the player_video_list_view layout so callers reach its back ImageView and episode
 * RecyclerView through fields instead of repeated id lookups. A binding comes either from inflate,
 * which inflates the layout and passes its root to bind, or from bind on a view that is already
 * inflated. bind resolves both children, then builds the instance, and throws if either child is
 * absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class PlayerVideoListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvVideoEpisode;

  public PlayerVideoListViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvVideoEpisode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvVideoEpisode = rvVideoEpisode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.player_video_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.rv_video_episode;
      RecyclerView rvVideoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoEpisode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root view type fails here
      // with ClassCastException.
      return new PlayerVideoListViewBinding((FrameLayout) rootView, ivBack, rvVideoEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
