/*
 * Binds the preview screen layout to typed view fields. `inflate` loads the layout without
 * attaching it, optionally adds it to the parent, then hands the root to `bind`. `bind` looks up
 * eleven child views by ID and passes them, with the root, to the constructor. A missing view
 * stops the build with a `NullPointerException` naming its ID, so a returned binding never holds a
 * null view. All fields are final and set once, so the binding keeps the views that existed when
 * it was built.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.shinichi.library.view.HackyViewPager;

import com.media.mall.AppResources;

public final class CustomLayoutPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by `getRoot`; `bind` also stores the same object in
   * `rootLayout`.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowOrigin;

  @NonNull
  public final ConstraintLayout consBottomController;

  @NonNull
  public final ConstraintLayout consControllerOverlay;

  @NonNull
  public final RelativeLayout customViewContainer;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  @NonNull
  public final FrameLayout fmImageShowOriginContainer;

  @NonNull
  public final AppCompatImageView imgCloseButton;

  @NonNull
  public final AppCompatImageView imgCloseButtonCustom;

  @NonNull
  public final AppCompatImageView imgDownload;

  /**
   * Not found by ID: `bind` fills it by casting the root view, so it is always the same object as
   * `rootView`.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final HackyViewPager viewPager;

  public CustomLayoutPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowOrigin, @NonNull ConstraintLayout consBottomController,
      @NonNull ConstraintLayout consControllerOverlay, @NonNull RelativeLayout customViewContainer,
      @NonNull FrameLayout fmCenterProgressContainer,
      @NonNull FrameLayout fmImageShowOriginContainer, @NonNull AppCompatImageView imgCloseButton,
      @NonNull AppCompatImageView imgCloseButtonCustom, @NonNull AppCompatImageView imgDownload,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvIndicator,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnShowOrigin = btnShowOrigin;
    this.consBottomController = consBottomController;
    this.consControllerOverlay = consControllerOverlay;
    this.customViewContainer = customViewContainer;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.fmImageShowOriginContainer = fmImageShowOriginContainer;
    this.imgCloseButton = imgCloseButton;
    this.imgCloseButtonCustom = imgCloseButtonCustom;
    this.imgDownload = imgDownload;
    this.rootLayout = rootLayout;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while always passing false lets the inflater build layout params from the
    // parent but leaves attaching to this method; `attachToParent` true therefore needs a non-null
    // `parent`.
    View root = inflater.inflate(AppResources.Layout2.custom_layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if requested, before `bind` runs, but `bind` only searches below the
    // root, so attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static CustomLayoutPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with `id` still
    // holding the failing ID; reaching the return means every lookup succeeded. Because lookups
    // run in this fixed order, if both `btn_show_origin` and `viewPager` are missing, only
    // `btn_show_origin` is reported.
    missingId: {
      id = AppResources.Id.btn_show_origin;
      Button btnShowOrigin = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrigin == null) {
        break missingId;
      }

      id = AppResources.Id.consBottomController;
      ConstraintLayout consBottomController = ViewBindings.findChildViewById(rootView, id);
      if (consBottomController == null) {
        break missingId;
      }

      id = AppResources.Id.consControllerOverlay;
      ConstraintLayout consControllerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (consControllerOverlay == null) {
        break missingId;
      }

      id = AppResources.Id.custom_view_container;
      RelativeLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = AppResources.Id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      id = AppResources.Id.fm_image_show_origin_container;
      FrameLayout fmImageShowOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmImageShowOriginContainer == null) {
        break missingId;
      }

      id = AppResources.Id.imgCloseButton;
      AppCompatImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = AppResources.Id.img_close_button_custom;
      AppCompatImageView imgCloseButtonCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButtonCustom == null) {
        break missingId;
      }

      id = AppResources.Id.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      // The root itself is cast instead of searched for; a root that is not a `ConstraintLayout`
      // fails here with `ClassCastException`, not with the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = AppResources.Id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CustomLayoutPreviewBinding((ConstraintLayout) rootView, btnShowOrigin,
          consBottomController, consControllerOverlay, customViewContainer,
          fmCenterProgressContainer, fmImageShowOriginContainer, imgCloseButton,
          imgCloseButtonCustom, imgDownload, rootLayout, tvIndicator, viewPager);
    }
    // Converts the numeric ID into its resource name, so a missing indicator is reported by the
    // name `tv_indicator` rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
