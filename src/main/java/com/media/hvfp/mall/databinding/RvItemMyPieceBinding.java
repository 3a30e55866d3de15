/*
 * Holds the views of one piece row: a FrameLayout root with cover and play ImageViews and two
 * TextViews, one for the player count and one for reviews. A caller inflates the layout or passes
 * a ready view to bind. bind searches for the four children in order and constructs the binding
 * only when none is missing; the first absent ID is reported in the thrown exception.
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

public final class RvItemMyPieceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  /**
   * This field holds the TextView found under the player-count ID, checked third in bind.
   */
  @NonNull
  public final TextView playerPvText;

  @NonNull
  public final TextView reviewText;

  public RvItemMyPieceBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView playImage, @NonNull TextView playerPvText, @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.playerPvText = playerPvText;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static RvItemMyPieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the longer overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMyPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the row root for bind;
    // the parent only shapes its layout params. If attachToParent is true, parent must be non-null
    // for addView to succeed.
    View root = inflater.inflate(AppResources.Layout2.rv_item_my_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMyPieceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id lives outside this block so the failing ID survives the break and can be reported below.
    missingId: {
      id = AppResources.Id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_player_pv;
      TextView playerPvText = ViewBindings.findChildViewById(rootView, id);
      if (playerPvText == null) {
        break missingId;
      }

      // The review text comes last. If the first three lookups succeed and this one fails, id
      // holds the review ID when control leaves the block.
      id = AppResources.Id.tv_review;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // All four children were found; the cast then requires rootView to be a FrameLayout, or
      // ClassCastException is thrown.
      return new RvItemMyPieceBinding((FrameLayout) rootView, coverImage, playImage, playerPvText,
          reviewText);
    }
    // Converts the failing numeric ID to its resource name so the NullPointerException message
    // points at the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
