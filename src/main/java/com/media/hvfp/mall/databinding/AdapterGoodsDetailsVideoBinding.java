/*
 * Binds a video item layout: a cover image, a play icon and a nested video FrameLayout, all found
 * by id under a FrameLayout root. inflate creates the tree and defers to bind. bind checks cover,
 * fl_video and iv_play in that order and throws for the first one that is missing.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class AdapterGoodsDetailsVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView play;

  public AdapterGoodsDetailsVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover,
      @NonNull FrameLayout flVideo, @NonNull FrameLayout container, @NonNull ImageView play) {
    this.rootView = rootView;
    this.cover = cover;
    this.flVideo = flVideo;
    this.container = container;
    this.play = play;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.adapter_goods_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsDetailsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = AppResources.Id.fl_video;
      // The declared type decides the cast. If the view with id fl_video is not a FrameLayout, the
      // assignment throws ClassCastException instead of reaching the null check.
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      // container is not looked up by id; it is the root itself, because findChildViewById
      // searches only below rootView. container and rootView therefore refer to the same object.
      FrameLayout container = (FrameLayout) rootView;

      id = AppResources.Id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      return new AdapterGoodsDetailsVideoBinding((FrameLayout) rootView, cover, flVideo, container,
          play);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, such as one
    // ending in id/iv_play, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
