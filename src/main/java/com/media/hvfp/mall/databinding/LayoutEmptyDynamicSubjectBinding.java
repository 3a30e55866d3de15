/*
 * Gives typed, non-null access to an empty-state layout that holds an image and a line of text.
 * Either inflate overload loads the layout resource and passes its root to bind, or a caller can
 * run bind on a view it already inflated. bind looks up each required child by resource ID in a
 * fixed order. It builds the binding only if every lookup succeeds; otherwise it throws, naming
 * the ID that failed. The root must be a ConstraintLayout, since bind casts it to one.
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

public final class LayoutEmptyDynamicSubjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  public LayoutEmptyDynamicSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView content) {
    this.rootView = rootView;
    this.image = image;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDynamicSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to give the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDynamicSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.layout_empty_dynamic_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDynamicSubjectBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below.
    missingId: {
      id = AppResources.Id.iv_default_empty_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content_text;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LayoutEmptyDynamicSubjectBinding((ConstraintLayout) rootView, image, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
