/*
 * Binds the dialog_permission_item layout, a LinearLayout row with an icon and a text view.
 * inflate creates the row and passes it to bind. bind requires both children by id and otherwise
 * throws an exception naming the one that is missing.
 */
package org.almenex.hvfp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class DialogPermissionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public DialogPermissionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so with attachToParent true, parent must not be null.
    View root = inflater.inflate(AppResources.Layout2.dialog_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // The icon is looked up before the text, so when both are absent the error names
      // permissionIcon.
      id = AppResources.Id.permissionIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.Id.permissionText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new DialogPermissionItemBinding((LinearLayout) rootView, icon, text);
    }
    // This is reached only by a break from the block above, with id holding the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
