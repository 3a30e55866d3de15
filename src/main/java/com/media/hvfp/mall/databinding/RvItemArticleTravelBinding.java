/*
 * Builds a typed holder for a list item that shows a cover image, price info, title and type
 * label, either by inflating its layout or by binding an existing view. The inflate overloads
 * funnel into bind, which checks the four children in a fixed order. It returns a binding only if
 * every one exists; otherwise it throws for the first absent id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemArticleTravelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  public RvItemArticleTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView priceInfo, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.priceInfo = priceInfo;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemArticleTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemArticleTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is deferred so that root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(AppResources.Layout2.rv_item_article_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemArticleTravelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id behind; later
    // lookups are skipped.
    missingId: {
      id = AppResources.Id.iv_travel_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If both tv_title and tv_type are absent, tv_title is reported because its check breaks out
      // first.
      id = AppResources.Id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new RvItemArticleTravelBinding((ConstraintLayout) rootView, coverImage, priceInfo,
          title, type);
    }
    // getResourceName turns the failing int id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
