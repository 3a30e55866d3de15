/*
 * Exposes the rv_item_video_anthology layout: a root ConstraintLayout, the same root again as
 * contentLayout, a ShapeableImageView and three TextViews. inflate creates the tree, and bind
 * casts the root, then looks up four child ids in order, throwing with the name of the first one
 * that is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemVideoAnthologyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Held as a TextView: bind assigns the iv_like lookup to this type, so the layout must put that
   * id on a TextView or a subclass.
   */
  @NonNull
  public final TextView ivLike;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvAnthologyName;

  @NonNull
  public final TextView tvPV;

  public RvItemVideoAnthologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView ivLike,
      @NonNull ShapeableImageView sivCover, @NonNull TextView tvAnthologyName,
      @NonNull TextView tvPV) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivLike = ivLike;
    this.sivCover = sivCover;
    this.tvAnthologyName = tvAnthologyName;
    this.tvPV = tvPV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemVideoAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemVideoAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it is always the layout root that reaches bind; attaching
    // to parent, if requested, follows.
    View root = inflater.inflate(AppResources.Layout2.rv_item_video_anthology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemVideoAnthologyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // contentLayout is the root itself, cast instead of looked up, so it never causes a break,
      // and both rootView and contentLayout refer to the same object; a non-ConstraintLayout root
      // fails here with ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.iv_like;
      TextView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = AppResources.Id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = AppResources.Id.tv_anthology_name;
      TextView tvAnthologyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthologyName == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all four lookups succeeded.
      id = AppResources.Id.tv_pv;
      TextView tvPV = ViewBindings.findChildViewById(rootView, id);
      if (tvPV == null) {
        break missingId;
      }

      return new RvItemVideoAnthologyBinding((ConstraintLayout) rootView, contentLayout, ivLike,
          sivCover, tvAnthologyName, tvPV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
