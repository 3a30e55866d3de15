/*
 * Binds the views of the rv_item_anthology_details layout. Unlike the other fields, itemLayout is
 * not found by id: bind takes the root itself, so itemLayout and rootView are the same
 * ConstraintLayout object. inflate builds the layout and calls bind. bind then finds the five
 * child views in order and throws a NullPointerException naming the first id it cannot find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class RvItemAnthologyDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root in bind rather than looked up, so it can never be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView ivLike;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvAnthologyName;

  @NonNull
  public final TextView tvPv;

  public RvItemAnthologyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView ivLike, @NonNull ImageView ivSelect,
      @NonNull ShapeableImageView sivCover, @NonNull TextView tvAnthologyName,
      @NonNull TextView tvPv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivLike = ivLike;
    this.ivSelect = ivSelect;
    this.sivCover = sivCover;
    this.tvAnthologyName = tvAnthologyName;
    this.tvPv = tvPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAnthologyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAnthologyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root, with layout params taken from a parent
    // if one is given.
    View root = inflater.inflate(R.layout.rv_item_anthology_details, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAnthologyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when every child view is present.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_like;
      TextView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv_anthology_name;
      TextView tvAnthologyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthologyName == null) {
        break missingId;
      }

      // Last required view: if only tv_pv is absent, the four earlier lookups succeed and the
      // message names tv_pv.
      id = R.id.tv_pv;
      TextView tvPv = ViewBindings.findChildViewById(rootView, id);
      if (tvPv == null) {
        break missingId;
      }

      return new RvItemAnthologyDetailsBinding((ConstraintLayout) rootView, itemLayout, ivLike,
          ivSelect, sivCover, tvAnthologyName, tvPv);
    }
    // Converts the id of the missing view into its resource name for the exception message; an id
    // without a name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
