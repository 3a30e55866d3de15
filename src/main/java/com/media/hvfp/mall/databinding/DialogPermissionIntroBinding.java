/*
 * Wraps the views of the dialog_permission_intro layout (a LinearLayout root holding a
 * MaterialButton, an ImageView, a RecyclerView and two TextViews) in final typed fields, so
 * callers can reach them without repeated id lookups. Both inflate overloads end in bind. bind
 * resolves every child by id and constructs the binding only once all five are present. Otherwise
 * it throws, naming the first id it could not find. The instance only holds references: showing
 * the views and filling them with content are left to the caller.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class DialogPermissionIntroBinding implements ViewBinding {
  /**
   * getRoot returns this view. Because bind casts the root to LinearLayout, a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFunc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRquest;

  public DialogPermissionIntroBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnter, @NonNull ImageView ivClose, @NonNull RecyclerView rvFunc,
      @NonNull TextView tvContent, @NonNull TextView tvRquest) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivClose = ivClose;
    this.rvFunc = rvFunc;
    this.tvContent = tvContent;
    this.tvRquest = tvRquest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies its layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(AppResources.Layout2.dialog_permission_intro, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionIntroBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Each step sets id before it searches, so a break leaves the failing id in place. For
    // example, if btn_enter is found but iv_close is not, the message names iv_close even when
    // rv_func is missing too.
    missingId: {
      id = AppResources.Id.btn_enter;
      MaterialButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.rv_func;
      RecyclerView rvFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvFunc == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_rquest;
      TextView tvRquest = ViewBindings.findChildViewById(rootView, id);
      if (tvRquest == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DialogPermissionIntroBinding((LinearLayout) rootView, btnEnter, ivClose, rvFunc,
          tvContent, tvRquest);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
