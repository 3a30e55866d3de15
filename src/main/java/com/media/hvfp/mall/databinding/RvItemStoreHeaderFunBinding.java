/*
 * Gives typed access to the ShapeableImageView and TextView inside the rv_item_store_header_fun
 * layout, whose root is a LinearLayout. inflate creates the view tree and delegates to bind. bind
 * requires both children and throws, naming the missing one, instead of returning a partial
 * binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemStoreHeaderFunBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivFunImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes already-resolved views and stores them without validation; bind is the checked path that
   * produces them.
   */
  public RvItemStoreHeaderFunBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivFunImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFunImage = ivFunImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStoreHeaderFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStoreHeaderFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root itself. Attaching, when
    // requested, happens below by hand.
    View root = inflater.inflate(AppResources.Layout2.rv_item_store_header_fun, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStoreHeaderFunBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if iv_fun_image is found and tv_title is not, the break
    // leaves id naming tv_title for the error message.
    missingId: {
      id = AppResources.Id.iv_fun_image;
      ShapeableImageView ivFunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFunImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other type fails this cast with a
      // ClassCastException.
      return new RvItemStoreHeaderFunBinding((LinearLayout) rootView, ivFunImage, tvTitle);
    }
    // Reached only through a break; the exception message carries the resource name of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
