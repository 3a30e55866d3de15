/*
 * Gives typed, non-null access to an empty-state layout made of an image, a text and a text view
 * used as a button, under a ConstraintLayout root. The inflate overloads load the layout resource
 * and call bind; bind also works on a view inflated elsewhere. Lookups run in a fixed order,
 * image, then content, then button, and the first failure stops the sequence. The thrown message
 * then names that resource ID. The view IDs are the same as in the goods-comment binding; only the
 * inflated layout differs.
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

public final class LayoutEmptySendSubjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView button;

  public LayoutEmptySendSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView content, @NonNull TextView button) {
    this.rootView = rootView;
    this.image = image;
    this.content = content;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySendSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySendSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.layout_empty_send_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySendSubjectBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      // Because the order is fixed, a layout missing both image and button reports only
      // iv_default_empty_image.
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

      id = AppResources.Id.tv_default_button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new LayoutEmptySendSubjectBinding((ConstraintLayout) rootView, image, content, button);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
