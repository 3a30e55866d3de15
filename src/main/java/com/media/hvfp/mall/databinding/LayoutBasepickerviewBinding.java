/*
 * Holds the views of the base picker layout, a FrameLayout root with one child found by id.
 * inflate creates the tree and defers to bind. bind checks that child, then fills both the root
 * field and the picker field with the same root object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class LayoutBasepickerviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout pickerContainer;

  public LayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout pickerContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is built without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.Layout2.layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
    int id = AppResources.Id.content_container;
    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
    // A missing content container stops binding with a NullPointerException that carries the id's
    // resource name, so no partly filled binding is ever returned.
    if (contentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is the picker container
    FrameLayout pickerContainer = (FrameLayout) rootView;
    // rootView and pickerContainer hold one instance, so anything done through either field acts
    // on the same view. The cast fails if the root is not a FrameLayout.
    return new LayoutBasepickerviewBinding(pickerContainer, contentContainer, pickerContainer);
  }
}
