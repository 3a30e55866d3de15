/*
 * Gives typed access to a layout whose LinearLayout root contains a MaterialButton under the
 * tv_just_login ID. The structure and lookup match the other login empty-state bindings. The
 * inflate overloads load the layout resource and pass its root to bind, which checks for the
 * single required child. bind returns the binding when the child is present and otherwise throws,
 * naming the missing ID.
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

public final class LayoutEmptyMsgNotLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  public LayoutEmptyMsgNotLoginBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEmptyMsgNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMsgNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is left to the addView call
    // that follows. When attachToParent is false, the caller must add the root itself.
    View root = inflater.inflate(AppResources.Layout2.layout_empty_msg_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMsgNotLoginBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      id = AppResources.Id.tv_just_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      return new LayoutEmptyMsgNotLoginBinding((LinearLayout) rootView, loginButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
