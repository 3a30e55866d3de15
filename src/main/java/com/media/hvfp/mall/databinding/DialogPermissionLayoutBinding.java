/*
 * Gives typed access to the views of dialog_permission_layout: a message TextView, two
 * AppCompatButtons and an inner LinearLayout, all under a LinearLayout root. inflate creates the
 * tree and optionally adds it to a parent. bind then resolves each child by id in a fixed order
 * and throws as soon as one is absent, so every binding it returns has all four fields set. The
 * fields are final and are set only by the constructor.
 */
package com.media.hvfp.mall.databinding;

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

import com.media.mall.AppResources;

public final class DialogPermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton negativeButton;

  /**
   * A second LinearLayout nested inside the root, separate from rootView; the binding only holds a
   * reference to it.
   */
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
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.dialog_permission_layout, parent, false);
    // With attachToParent true and a null parent this call throws, so pass a parent whenever you
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Resource id names differ from field names here: negativeBtn and positiveBtn feed
    // negativeButton and positiveButton. A missing-button error therefore names the ...Btn id, not
    // the field.
    missingId: {
      id = AppResources.Id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.Id.negativeBtn;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = AppResources.Id.permissionsLayout;
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = AppResources.Id.positiveBtn;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new DialogPermissionLayoutBinding((LinearLayout) rootView, messageText,
          negativeButton, permissionsLayout, positiveButton);
    }
    // Reached only through a break. The message is built from id as it stood at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
