/*
 * Binds a ShapeableImageView and a TextView inside a layout rooted at a LinearLayout. inflate
 * creates the tree from the layout resource and passes its root to bind. bind finds
 * siv_store_image, then tv_store_name, and builds the binding, or throws naming the first id it
 * could not find.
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

public final class RvItemHeaderStoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivStoreImage;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Stores both views unchecked; only bind guarantees they are non-null.
   */
  public RvItemHeaderStoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivStoreImage, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.sivStoreImage = sivStoreImage;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHeaderStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHeaderStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs; attach true
    // would return parent instead.
    View root = inflater.inflate(AppResources.Layout2.rv_item_header_store_info, parent, false);
    // attachToParent true requires a non-null parent, since the root is added through
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHeaderStoreInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // If siv_store_image is missing, the block exits at once. tv_store_name is then never looked
    // up, and the message names siv_store_image.
    missingId: {
      id = AppResources.Id.siv_store_image;
      ShapeableImageView sivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (sivStoreImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new RvItemHeaderStoreInfoBinding((LinearLayout) rootView, sivStoreImage, tvStoreName);
    }
    // Resolves id against rootView's resources to give a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
