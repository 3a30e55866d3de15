/*
 * Gives typed access to a layout whose LinearLayout root contains a MaterialButton under the
 * tv_just_login ID. The inflate overloads load the layout resource and then call bind, and bind
 * can also be applied to an existing view. bind requires that one child. If it is absent, bind
 * throws with the resource name of the missing ID instead of returning a partial binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class LayoutEmptyVideoNotLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  public LayoutEmptyVideoNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyVideoNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyVideoNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView by hand means the returned root
    // is the layout's own top view, not the parent.
    View root = inflater.inflate(AppResources.Layout2.layout_empty_video_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyVideoNotLoginBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      id = AppResources.Id.tv_just_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      return new LayoutEmptyVideoNotLoginBinding((LinearLayout) rootView, loginButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
