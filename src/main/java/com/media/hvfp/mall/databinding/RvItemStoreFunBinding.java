/*
 * Provides typed fields for the ImageView and two TextViews of the rv_item_store_fun row layout,
 * whose root is a ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves
 * the three children in order and throws on the first one missing, so a returned binding always
 * has every field set.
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

public final class RvItemStoreFunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunImage;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the fields with no checks; arguments are expected to come from bind after a successful
   * lookup.
   */
  public RvItemStoreFunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunImage,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFunImage = ivFunImage;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStoreFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStoreFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so the result is the ConstraintLayout root,
    // which bind casts and searches.
    View root = inflater.inflate(AppResources.Layout2.rv_item_store_fun, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStoreFunBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier currently being looked up, so a break carries it to the error
    // path. For example, if iv_fun_image is present and tv_second_title is not, the exception
    // names tv_second_title.
    missingId: {
      id = AppResources.Id.iv_fun_image;
      ImageView ivFunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFunImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; a different root type makes this cast throw
      // a ClassCastException.
      return new RvItemStoreFunBinding((ConstraintLayout) rootView, ivFunImage, tvSecondTitle,
          tvTitle);
    }
    // Reached only after a break, turning the held identifier into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
