/*
 * Exposes the views of the dialog_self_pickup_point layout as typed fields: two EditTexts, a close
 * ImageView, a RelativeLayout, a MaterialButton and three TextViews, all under a ConstraintLayout
 * root. inflate creates the tree and attaches it only on request, then passes the root to bind.
 * bind checks all eight children before it builds the binding. No text, listeners or input rules
 * are set here; the class only exposes the views.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

/**
 * As in the other bindings in this package, every field is final and is non-null once the binding
 * is constructed.
 */
public final class DialogSelfPickupPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The declared type is MaterialButton, so the view under tv_save_info must be a MaterialButton
   * or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvSaveInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserPhone;

  public DialogSelfPickupPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserName, @NonNull EditText etUserPhone, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitle, @NonNull MaterialButton tvSaveInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvUserInfo, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.tvSaveInfo = tvSaveInfo;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root gets layout params suited to that
    // parent but is not added to it. The caller is then responsible for placing it.
    View root = inflater.inflate(AppResources.Layout2.dialog_self_pickup_point, parent, false);
    if (attachToParent) {
      // Runs only on request, and only after inflation has finished. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfPickupPointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters, so when several views are missing,
      // the one earliest in this sequence is reported. With both et_user_phone and tv_title
      // absent, the message names et_user_phone.
      id = AppResources.Id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = AppResources.Id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      // iv_close, rl_title and tv_title are ID constants that other bindings in this package also
      // use. Each bind searches only below its own root, so a view with the same ID in another
      // dialog's tree is never picked up.
      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_save_info;
      MaterialButton tvSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Casting the root can still throw ClassCastException after all eight children were found,
      // if the inflated root is not a ConstraintLayout.
      return new DialogSelfPickupPointBinding((ConstraintLayout) rootView, etUserName, etUserPhone,
          ivClose, rlTitle, tvSaveInfo, tvTitle, tvUserInfo, tvUserPhone);
    }
    // The resource name is resolved only on the failure path, so a successful bind never calls
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
