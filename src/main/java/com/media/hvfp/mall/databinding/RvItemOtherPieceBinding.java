/*
 * Binds the rv_item_other_piece layout, whose root is a FrameLayout, to a cover image, a play
 * image and a text view. The inflate path creates the tree unattached, optionally adds it to
 * parent, and then calls bind. bind finds iv_cover, iv_play and tv_player_pv in that order and
 * throws a NullPointerException with the resource name of the first one that is not found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemOtherPieceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPlayerPv;

  public RvItemOtherPieceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull TextView tvPlayerPv) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvPlayerPv = tvPlayerPv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOtherPieceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflater gives the root no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOtherPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself; attaching happens separately below.
    View root = inflater.inflate(AppResources.Layout2.rv_item_other_piece, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOtherPieceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // On a break, id still holds the ID whose lookup returned null, so if iv_play is missing the
    // message names iv_play even when tv_player_pv is missing as well.
    missingId: {
      id = AppResources.Id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.Id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.Id.tv_player_pv;
      TextView tvPlayerPv = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new RvItemOtherPieceBinding((FrameLayout) rootView, ivCover, ivPlay, tvPlayerPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
