/*
 * View binding for the activity_base layout, whose root is a LinearLayout. Callers get one from
 * inflate, which inflates the layout and hands the root to bind, or by calling bind on a view that
 * is already inflated. bind looks up no children.
 */
package org.almenex.hvfp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.AppResources;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  public ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent only supplies layout params.
    // Attaching is done just below, and when attachToParent is true that step needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.Layout2.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null view is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root view itself, so rootView and content are the same LinearLayout. A root
    // of another type throws ClassCastException.
    LinearLayout content = (LinearLayout) rootView;

    return new ActivityBaseBinding((LinearLayout) rootView, content);
  }
}
