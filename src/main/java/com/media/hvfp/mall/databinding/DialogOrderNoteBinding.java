/*
 * Gives typed references to the views of the order note dialog layout, resolved by ID under a
 * LinearLayout root. inflate builds the layout, optionally attaches it, and hands the root to
 * bind. bind checks seven required children in a fixed order and returns a binding only when all
 * of them are present. If any is absent, it throws an exception that names the first missing ID.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class DialogOrderNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is a TextView and not an edit field, despite its prefix; bind looks it up as a
   * TextView.
   */
  @NonNull
  public final TextView etInputNumber;

  /**
   * Bound as AppCompatEditText, so the view with this ID in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatEditText etOrderNote;

  @NonNull
  public final FrameLayout flQuestionDesc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This field is a MaterialButton even though its name starts like a text view; bind casts it to
   * MaterialButton.
   */
  @NonNull
  public final MaterialButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public DialogOrderNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView etInputNumber,
      @NonNull AppCompatEditText etOrderNote, @NonNull FrameLayout flQuestionDesc,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTitle,
      @NonNull MaterialButton tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputNumber = etInputNumber;
    this.etOrderNote = etOrderNote;
    this.flQuestionDesc = flQuestionDesc;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater; the parent is passed
    // only for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.dialog_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so any break leaves it holding the ID that was not found,
    // which the code after the block turns into a message.
    missingId: {
      id = AppResources.Id.et_input_number;
      TextView etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = AppResources.Id.et_order_note;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException instead of breaking out.
      AppCompatEditText etOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNote == null) {
        break missingId;
      }

      id = AppResources.Id.fl_question_desc;
      FrameLayout flQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionDesc == null) {
        break missingId;
      }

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

      id = AppResources.Id.tv_confirm;
      MaterialButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child has
      // already been found.
      return new DialogOrderNoteBinding((LinearLayout) rootView, etInputNumber, etOrderNote,
          flQuestionDesc, ivClose, rlTitle, tvConfirm, tvTitle);
    }
    // getResourceName gives the full name of the missing ID, so the message tells which view, for
    // example tv_title, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
