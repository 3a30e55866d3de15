/*
 * Binds the cover, the icon and the two text views of the rv_item_anthology_category layout, whose
 * root must be a ConstraintLayout. inflate produces the layout and defers to bind. bind looks the
 * four views up in order and builds the binding, or throws a NullPointerException naming the first
 * missing id.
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

public final class RvItemAnthologyCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnthology;

  /**
   * The lookup result must be a ShapeableImageView or subclass; a plain ImageView under siv_cover
   * would fail the cast in bind.
   */
  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvAnthologyInfo;

  @NonNull
  public final TextView tvAnthologyName;

  public RvItemAnthologyCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnthology, @NonNull ShapeableImageView sivCover,
      @NonNull TextView tvAnthologyInfo, @NonNull TextView tvAnthologyName) {
    this.rootView = rootView;
    this.ivAnthology = ivAnthology;
    this.sivCover = sivCover;
    this.tvAnthologyInfo = tvAnthologyInfo;
    this.tvAnthologyName = tvAnthologyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAnthologyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAnthologyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the root; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.rv_item_anthology_category, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAnthologyCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if siv_cover is missing, the block exits after the second lookup with id equal to
    // R.id.siv_cover, and tv_anthology_info and tv_anthology_name are never searched.
    missingId: {
      id = R.id.iv_anthology;
      ImageView ivAnthology = ViewBindings.findChildViewById(rootView, id);
      if (ivAnthology == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv_anthology_info;
      TextView tvAnthologyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthologyInfo == null) {
        break missingId;
      }

      id = R.id.tv_anthology_name;
      TextView tvAnthologyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthologyName == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout, reached only after all four lookups succeed; any
      // other root type throws a ClassCastException here.
      return new RvItemAnthologyCategoryBinding((ConstraintLayout) rootView, ivAnthology, sivCover,
          tvAnthologyInfo, tvAnthologyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
