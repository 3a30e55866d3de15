/*
 * Binds the purchase-finished dialog layout: a close icon, a content text and two
 * `MaterialButton`s. `inflate` builds the layout without attaching it, adds it to the parent on
 * request, and passes the root to `bind`. `bind` looks up the four views in a fixed order and
 * hands them to the constructor. If any is missing, it throws a `NullPointerException` naming the
 * first absent ID, so no binding is returned with a null field.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class DialogBuyFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MaterialButton tvContinueLook;

  @NonNull
  public final MaterialButton tvLookOrder;

  /**
   * Assigns the views with no checks; only `bind` ensures they are non-null.
   */
  public DialogBuyFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull MaterialButton tvContinueLook,
      @NonNull MaterialButton tvLookOrder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvContinueLook = tvContinueLook;
    this.tvLookOrder = tvLookOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses `parent` only for layout params, and attachment happens below;
    // `attachToParent` true needs a non-null `parent`.
    View root = inflater.inflate(AppResources.Layout2.dialog_buy_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with `id` holding the failing ID, so the
    // throw below reports it; if both buttons were missing, only `tv_continue_look` would be
    // named, because it is checked first.
    missingId: {
      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_continue_look;
      // The target class comes from this variable's type, so a view of another class under this ID
      // fails with `ClassCastException`.
      MaterialButton tvContinueLook = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLook == null) {
        break missingId;
      }

      id = AppResources.Id.tv_look_order;
      MaterialButton tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      return new DialogBuyFinishBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvContinueLook, tvLookOrder);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
