/*
 * Binds the layout_custom_toast_item layout, a FrameLayout wrapping one text view. inflate builds
 * the view and passes it to bind, which finds that text view by id and throws if it is absent.
 */
package org.almenex.hvfp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class LayoutCustomToastItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  public LayoutCustomToastItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.layout_custom_toast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // This is the only required child and the sole lookup, so any missing-view error from bind
      // always names tv_toast_content.
      id = AppResources.Id.tv_toast_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new LayoutCustomToastItemBinding((FrameLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
