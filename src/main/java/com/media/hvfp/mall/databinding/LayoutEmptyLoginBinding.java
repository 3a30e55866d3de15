/*
 * Gives typed access to a layout whose LinearLayout root holds a MaterialButton found under the
 * tv_just_login ID. The inflate overloads load the layout resource and then call bind, or a caller
 * can run bind on an existing view. bind builds the binding only if that one child is found.
 * Otherwise it throws a NullPointerException naming the ID.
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

public final class LayoutEmptyLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  public LayoutEmptyLoginBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEmptyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.layout_empty_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLoginBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      id = AppResources.Id.tv_just_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout. Likewise,
      // the child found above is only treated as a MaterialButton by the assignment, not checked
      // by type.
      return new LayoutEmptyLoginBinding((LinearLayout) rootView, loginButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
