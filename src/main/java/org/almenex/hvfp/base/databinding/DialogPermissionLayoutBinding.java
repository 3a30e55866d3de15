/*
 * Binds the dialog_permission_layout layout: a LinearLayout holding a message, negative and
 * positive buttons, and a permissionsLayout container. inflate builds the view tree and passes it
 * to bind. bind resolves four children in the order message, negative button, container, positive
 * button. It creates the binding only when each one is present, and otherwise throws an exception
 * naming the first id that was not found.
 */
package org.almenex.hvfp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class DialogPermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final AppCompatButton positiveButton;

  public DialogPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull AppCompatButton negativeButton,
      @NonNull LinearLayout permissionsLayout, @NonNull AppCompatButton positiveButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.permissionsLayout = permissionsLayout;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the addView below does the attaching.
    View root = inflater.inflate(AppResources.Layout2.dialog_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = AppResources.Id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both buttons are missing, the error names
      // negativeBtn because it is searched first.
      id = AppResources.Id.negativeBtn;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = AppResources.Id.permissionsLayout;
      // permissionsLayout is held as a plain LinearLayout. The binding only exposes it, and adding
      // or removing its children is left to callers.
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = AppResources.Id.positiveBtn;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Every lookup passed by this point, so all four fields are non-null as annotated. The root
      // must be a LinearLayout or the cast throws.
      return new DialogPermissionLayoutBinding((LinearLayout) rootView, messageText, negativeButton,
          permissionsLayout, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
