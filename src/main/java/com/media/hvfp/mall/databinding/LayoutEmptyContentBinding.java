/*
 * Holds the views of the generic empty-content placeholder: an image, a content label and a button
 * label inside a ConstraintLayout root. inflate produces the tree and defers to bind, which looks
 * up the three children by id and fails fast when any is missing. The ids match those of
 * LayoutEmptyAnthologyBinding, but this class inflates its own layout.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class LayoutEmptyContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView defaultButton;

  public LayoutEmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView contentText,
      @NonNull TextView defaultButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.contentText = contentText;
    this.defaultButton = defaultButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The add below runs when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(AppResources.Layout2.layout_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name
    int id;
    // Each lookup sets id first, so a break carries the failing id. For example, a missing
    // tv_content_text stops the search before the button is tried, and the error reports
    // tv_content_text.
    missingId: {
      id = AppResources.Id.iv_default_empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_default_button;
      TextView defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      // Built only when all three views were found. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new LayoutEmptyContentBinding((ConstraintLayout) rootView, emptyImage, contentText,
          defaultButton);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
