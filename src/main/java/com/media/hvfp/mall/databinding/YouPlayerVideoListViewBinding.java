/*
 * Binds a video list screen: a SmartRefreshLayout, a RecyclerView and a bottom comment bar with
 * emoji and modify icons, all inside a FrameLayout root. Inflation passes the new root to bind.
 * bind finds the six children in declaration order and returns the holder once all are present.
 * The first child it cannot find ends the search with a NullPointerException naming that id. The
 * holder keeps no other state, so one instance simply tracks one inflated view tree.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class YouPlayerVideoListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottomComment;

  @NonNull
  public final ImageView icEmoji;

  @NonNull
  public final ImageView ivModify;

  /**
   * This is typed as the SmartRefreshLayout from the scwang refresh library, so the view under
   * refreshLayout must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottomComment;

  @NonNull
  public final RecyclerView rvYouVideo;

  public YouPlayerVideoListViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBottomComment, @NonNull ImageView icEmoji, @NonNull ImageView ivModify,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottomComment,
      @NonNull RecyclerView rvYouVideo) {
    this.rootView = rootView;
    this.flBottomComment = flBottomComment;
    this.icEmoji = icEmoji;
    this.ivModify = ivModify;
    this.refreshLayout = refreshLayout;
    this.rlBottomComment = rlBottomComment;
    this.rvYouVideo = rvYouVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouPlayerVideoListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouPlayerVideoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that parent only shapes its layout params. If
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(AppResources.Layout2.you_player_video_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouPlayerVideoListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below, where id still holds the id that
    // was not found.
    missingId: {
      id = AppResources.Id.fl_bottom_comment;
      FrameLayout flBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (flBottomComment == null) {
        break missingId;
      }

      id = AppResources.Id.ic_emoji;
      ImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = AppResources.Id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = AppResources.Id.refreshLayout;
      // The inferred cast on this assignment throws ClassCastException if the view with this id is
      // not a SmartRefreshLayout, rather than producing null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_bottom_comment;
      RelativeLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomComment == null) {
        break missingId;
      }

      id = AppResources.Id.rv_you_video;
      RecyclerView rvYouVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvYouVideo == null) {
        break missingId;
      }

      // The root cast requires the top-level view to be a FrameLayout.
      return new YouPlayerVideoListViewBinding((FrameLayout) rootView, flBottomComment, icEmoji,
          ivModify, refreshLayout, rlBottomComment, rvYouVideo);
    }
    // The message uses the full resource name; for example, a missing rv_you_video reports that
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
