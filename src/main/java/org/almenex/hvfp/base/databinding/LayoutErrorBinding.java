/*
 * Binds the layout_error layout: a FrameLayout with a reload button, an image and a text view.
 * inflate builds the view tree and passes it to bind. bind looks up the three children by id in
 * the order reload button, image, text, and throws an exception naming the first one not found.
 * The root is exposed twice, as rootView and as container.
 */
package org.almenex.hvfp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.AppResources;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton reloadButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView text;

  public LayoutErrorBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton reloadButton,
      @NonNull ImageView image, @NonNull FrameLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.image = image;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = AppResources.Id.btn_reload;
      MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = AppResources.Id.iv_error_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child. The cast runs between lookups, so a
      // root that is not a FrameLayout throws ClassCastException before tv_error_text is ever
      // searched.
      FrameLayout container = (FrameLayout) rootView;

      // This is the last lookup. If only the text view is missing, the error names tv_error_text
      // even though the button and image were found.
      id = AppResources.Id.tv_error_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast a second time here, so container and rootView are the same object.
      return new LayoutErrorBinding((FrameLayout) rootView, reloadButton, image, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
