/*
 * Exposes the views of the item_secondary_aggregation layout as final fields: a RelativeLayout
 * root, three ShapeableImageViews and five TextViews. A binding is created through inflate, which
 * builds the view tree and passes its root to bind, or through bind called directly on a tree that
 * already exists. bind resolves every child by id and throws on the first one it cannot find, so
 * no binding is returned with a missing view.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ItemSecondaryAggregationBinding implements ViewBinding {

  /**
   * Root of the inflated item. getRoot returns this same object, typed as RelativeLayout rather
   * than View.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView sivCollectSc;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuijieName;

  public ItemSecondaryAggregationBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView sivCollectSc, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTuijieName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivImage = ivImage;
    this.sivCollectSc = sivCollectSc;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvTuijieName = tvTuijieName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the root, while parent still supplies its
    // layout params. The optional addView below does the attaching, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_secondary_aggregation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryAggregationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor to a single throw site,
    // with id left on the lookup that failed. For example, if all three images and tv_address are
    // found but tv_distance is not, the exception names tv_distance.
    missingId: {
      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.siv_collect_sc;
      ShapeableImageView sivCollectSc = ViewBindings.findChildViewById(rootView, id);
      if (sivCollectSc == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuijie_name;
      TextView tvTuijieName = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijieName == null) {
        break missingId;
      }

      return new ItemSecondaryAggregationBinding((RelativeLayout) rootView, ivHeader, ivImage,
          sivCollectSc, tvAddress, tvDistance, tvLabel, tvTitle, tvTuijieName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
