/*
 * Gives typed, non-null access to an empty-state layout with an image, a text and a text view used
 * as a button. The inflate overloads load the layout resource and hand its root to bind. bind can
 * also be called directly on an already inflated view. It resolves the three children in order and
 * returns a binding only when all are present; otherwise it throws, naming the first ID it could
 * not find. The root is cast to ConstraintLayout.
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

public final class LayoutEmptyGoodsCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView button;

  public LayoutEmptyGoodsCommentBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEmptyGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root. The view is added by hand only when attachToParent is true, and bind
    // runs after that step.
    View root = inflater.inflate(AppResources.Layout2.layout_empty_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGoodsCommentBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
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

      // If image and content resolve but this lookup fails, id stays tv_default_button and the
      // thrown message names that resource.
      id = AppResources.Id.tv_default_button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LayoutEmptyGoodsCommentBinding((ConstraintLayout) rootView, image, content,
          button);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
