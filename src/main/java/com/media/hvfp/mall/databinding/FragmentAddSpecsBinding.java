/*
 * Binds the views of the fragment_add_specs layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up thirteen child views by id and either returns an
 * instance holding them or throws, naming the first view it could not find. bind casts the root to
 * RelativeLayout, so the layout's top element must be of that class.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

/**
 * Holds one final reference per bound view, all set once in the constructor; an instance built by
 * bind has every field non-null, so callers need no null checks before using them.
 */
public final class FragmentAddSpecsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout saveLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout addSpecsLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView goodsSpecsList;

  @NonNull
  public final TextView specsDetails;

  @NonNull
  public final TextView specsDetailsTitle;

  @NonNull
  public final TextView specsDetailsTitleTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final View line;

  @NonNull
  public final View statusBar;

  /**
   * Stores each view as given without checking it; bind is the path that ensures every view exists
   * and has the declared type.
   */
  public FragmentAddSpecsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull FrameLayout container,
      @NonNull FrameLayout saveLayout, @NonNull ImageView backImage,
      @NonNull LinearLayout addSpecsLayout, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView goodsSpecsList, @NonNull TextView specsDetails,
      @NonNull TextView specsDetailsTitle, @NonNull TextView specsDetailsTitleTip,
      @NonNull TextView title, @NonNull View line, @NonNull View statusBar) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.container = container;
    this.saveLayout = saveLayout;
    this.backImage = backImage;
    this.addSpecsLayout = addSpecsLayout;
    this.titleLayout = titleLayout;
    this.goodsSpecsList = goodsSpecsList;
    this.specsDetails = specsDetails;
    this.specsDetailsTitle = specsDetailsTitle;
    this.specsDetailsTitleTip = specsDetailsTitleTip;
    this.title = title;
    this.line = line;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attachToRoot false
    // keeps the tree detached until the optional addView below.
    View root = inflater.inflate(AppResources.Layout2.fragment_add_specs, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but bind searches only below root, so attaching does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentAddSpecsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that on a break it holds the id of the first view
      // not found; if iv_back is absent, the block exits with id set to AppResources.Id.iv_back,
      // and the three views already found are dropped.
      id = AppResources.Id.btn_save_goods_specs;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = AppResources.Id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.Id.fl_save;
      FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.Id.ll_add_specs;
      LinearLayout addSpecsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSpecsLayout == null) {
        break missingId;
      }

      id = AppResources.Id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_specs;
      RecyclerView goodsSpecsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecsList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_specs_details;
      TextView specsDetails = ViewBindings.findChildViewById(rootView, id);
      if (specsDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_specs_details_title;
      TextView specsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specsDetailsTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_specs_details_title_tip;
      TextView specsDetailsTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (specsDetailsTitleTip == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new FragmentAddSpecsBinding((RelativeLayout) rootView, saveButton, container,
          saveLayout, backImage, addSpecsLayout, titleLayout, goodsSpecsList, specsDetails,
          specsDetailsTitle, specsDetailsTitleTip, title, line, statusBar);
    }
    // Converts the numeric id to its resource name so the message names the missing view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a bound view fails on the first bind and not
    // at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
