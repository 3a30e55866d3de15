/*
 * Holds the views of one liked-item row: a FrameLayout root plus seven children. These are a stamp
 * FrameLayout, cover and play ImageViews, an info LinearLayout, and content, stamp and title
 * TextViews. Both inflate overloads create the view tree and hand its root to bind. bind checks
 * the seven IDs in a fixed sequence and either builds the binding from all of them or throws,
 * naming the first absent one.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemMyLikeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This FrameLayout is a child found by ID, distinct from the FrameLayout rootView above; the
   * constructor takes both, root first.
   */
  @NonNull
  public final FrameLayout stampLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final LinearLayout articleInfoLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView stampText;

  @NonNull
  public final TextView titleText;

  public RvItemMyLikeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout stampLayout,
      @NonNull ImageView coverImage, @NonNull ImageView playImage,
      @NonNull LinearLayout articleInfoLayout, @NonNull TextView contentText,
      @NonNull TextView stampText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.stampLayout = stampLayout;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.articleInfoLayout = articleInfoLayout;
    this.contentText = contentText;
    this.stampText = stampText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout, not stampLayout, even though both have the same type.
    return rootView;
  }

  @NonNull
  public static RvItemMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent-based layout params
    // while still returning the row root itself, which bind needs. addView then attaches only on
    // request, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.rv_item_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMyLikeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Seven lookups share this one exit; the first null jumps out with id still naming that child.
    missingId: {
      // The stamp container is checked first, so a layout missing both it and the cover reports
      // only the stamp ID.
      id = AppResources.Id.fl_stamp;
      FrameLayout stampLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampLayout == null) {
        break missingId;
      }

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

      id = AppResources.Id.ll_article_info;
      LinearLayout articleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleInfoLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The stamp text is a separate ID from the stamp container checked at the start; both must
      // be present for bind to succeed.
      id = AppResources.Id.tv_stamp;
      TextView stampText = ViewBindings.findChildViewById(rootView, id);
      if (stampText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every one of the seven lookups returned non-null to get here; a root that is not a
      // FrameLayout still throws ClassCastException at this cast.
      return new RvItemMyLikeBinding((FrameLayout) rootView, stampLayout, coverImage, playImage,
          articleInfoLayout, contentText, stampText, titleText);
    }
    // Example: if the stamp container, cover and play image are found but the info layout is not,
    // id holds that layout's ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
