/*
 * Binds the add-anthology layout, a RelativeLayout root, to three children: a FrameLayout, a
 * RecyclerView and a MaterialButton. inflate creates the tree and passes its root to bind. bind
 * finds each child by id and either returns a complete binding or throws, naming the first id that
 * is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

/**
 * Gives typed access to the views; it does not create adapters or listeners for them.
 */
public final class ActivityAddAnthologyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAddAnthology;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final MaterialButton tvAddAnthology;

  /**
   * Stores the already-found views as they are; bind is the usual way to reach it with checked
   * values.
   */
  public ActivityAddAnthologyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAddAnthology, @NonNull RecyclerView rvSubject,
      @NonNull MaterialButton tvAddAnthology) {
    this.rootView = rootView;
    this.flAddAnthology = flAddAnthology;
    this.rvSubject = rvSubject;
    this.tvAddAnthology = tvAddAnthology;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here, so this call returns the layout's own root,
    // which bind needs.
    View root = inflater.inflate(AppResources.Layout2.activity_add_anthology, parent, false);
    // Adds the root to the parent by hand after inflating, so parent must not be null when this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAnthologyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is set before each of the three lookups, so a break leaves id set to the child that was
    // not found.
    missingId: {
      id = AppResources.Id.fl_add_anthology;
      FrameLayout flAddAnthology = ViewBindings.findChildViewById(rootView, id);
      if (flAddAnthology == null) {
        break missingId;
      }

      id = AppResources.Id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_anthology;
      // This lookup is generic, so the field type MaterialButton must match the view in the
      // layout, or a ClassCastException is thrown here.
      MaterialButton tvAddAnthology = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnthology == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; rootView must be a RelativeLayout
      // for the cast to succeed.
      return new ActivityAddAnthologyBinding((RelativeLayout) rootView, flAddAnthology, rvSubject,
          tvAddAnthology);
    }
    // Converts the numeric id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
