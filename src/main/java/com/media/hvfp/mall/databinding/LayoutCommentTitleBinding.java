/*
 * Holds the views of the comment title layout, a LinearLayout with two RelativeLayout groups, two
 * shaped images and two text labels. inflate creates the tree, and bind resolves all six children
 * by id before constructing the binding. As a result, a returned instance never has a null field.
 * Each binding refers to the views of exactly one tree.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class LayoutCommentTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final RelativeLayout photoHeartLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView secondTextImage;

  public LayoutCommentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cameraLayout, @NonNull RelativeLayout photoHeartLayout,
      @NonNull ShapeableImageView image, @NonNull ShapeableImageView secondImage,
      @NonNull TextView textImage, @NonNull TextView secondTextImage) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.photoHeartLayout = photoHeartLayout;
    this.image = image;
    this.secondImage = secondImage;
    this.textImage = textImage;
    this.secondTextImage = secondTextImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the title comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. Adding happens below when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.layout_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name
    int id;
    // The six lookups run in declaration order and stop at the first miss, with id naming that
    // view. For example, a missing siv_image1 means both RelativeLayouts and siv_image were found,
    // and the error reports siv_image1.
    missingId: {
      id = AppResources.Id.rl_camera;
      RelativeLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_photoheart;
      RelativeLayout photoHeartLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoHeartLayout == null) {
        break missingId;
      }

      id = AppResources.Id.siv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.Id.siv_image1;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_text_image;
      TextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_text_image1;
      TextView secondTextImage = ViewBindings.findChildViewById(rootView, id);
      if (secondTextImage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutCommentTitleBinding((LinearLayout) rootView, cameraLayout,
          photoHeartLayout, image, secondImage, textImage, secondTextImage);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
