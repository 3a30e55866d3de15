/*
 * Gives typed access to the eleven child views of one layout whose root is a LinearLayoutCompat.
 * Both inflate overloads inflate the layout and route the root through bind. bind finds each child
 * by id in declaration order and stops at the first one that is missing. In that case it throws
 * with that view's resource name; otherwise it passes every reference to the constructor. The
 * bound references never change afterwards.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView checkboxAgreement;

  @NonNull
  public final EditText editSmsCode;

  /**
   * Declared as AppCompatEditText while editSmsCode is a plain EditText, so the view found under
   * edittext_phone must be that subclass or the assignment in bind throws.
   */
  @NonNull
  public final AppCompatEditText edittextPhone;

  @NonNull
  public final FrameLayout flInfo;

  /**
   * A RelativeLayout despite the ll prefix, as is rlSmsCode.
   */
  @NonNull
  public final RelativeLayout llAccount;

  @NonNull
  public final LinearLayout llLogOff;

  @NonNull
  public final RelativeLayout rlSmsCode;

  /**
   * A MaterialButton despite the tv prefix, as is tvLogOff.
   */
  @NonNull
  public final MaterialButton tvConfirm;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final MaterialButton tvLogOff;

  @NonNull
  public final TextView tvLogOffAgreement;

  /**
   * Stores each argument unchanged; only bind checks that the views exist.
   */
  public ActivityLogOffBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView checkboxAgreement, @NonNull EditText editSmsCode,
      @NonNull AppCompatEditText edittextPhone, @NonNull FrameLayout flInfo,
      @NonNull RelativeLayout llAccount, @NonNull LinearLayout llLogOff,
      @NonNull RelativeLayout rlSmsCode, @NonNull MaterialButton tvConfirm,
      @NonNull TextView tvGetSmsCode, @NonNull MaterialButton tvLogOff,
      @NonNull TextView tvLogOffAgreement) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.editSmsCode = editSmsCode;
    this.edittextPhone = edittextPhone;
    this.flInfo = flInfo;
    this.llAccount = llAccount;
    this.llLogOff = llLogOff;
    this.rlSmsCode = rlSmsCode;
    this.tvConfirm = tvConfirm;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvLogOff = tvLogOff;
    this.tvLogOffAgreement = tvLogOffAgreement;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches manually when asked, so parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failure it holds the id that could not be found.
    int id;
    // The first null result breaks out of this block, so the views after it are never looked up.
    missingId: {
      id = AppResources.Id.checkbox_agreement;
      // The assignment carries the cast to the declared type, so a view of the wrong class raises
      // ClassCastException here rather than a missing-view error.
      ImageView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = AppResources.Id.edit_sms_code;
      EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.edittext_phone;
      AppCompatEditText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = AppResources.Id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      // The lookup order follows the field order. If, say, ll_account is missing, the earlier four
      // views have already been found, the break leaves id set to ll_account, and the error names
      // that view.
      id = AppResources.Id.ll_account;
      RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = AppResources.Id.ll_log_off;
      LinearLayout llLogOff = ViewBindings.findChildViewById(rootView, id);
      if (llLogOff == null) {
        break missingId;
      }

      id = AppResources.Id.rl_sms_code;
      RelativeLayout rlSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_confirm;
      MaterialButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.Id.tv_get_sms_code;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_log_off;
      MaterialButton tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = AppResources.Id.tv_log_off_agreement;
      TextView tvLogOffAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOffAgreement == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a LinearLayoutCompat or this cast throws.
      return new ActivityLogOffBinding((LinearLayoutCompat) rootView, checkboxAgreement,
          editSmsCode, edittextPhone, flInfo, llAccount, llLogOff, rlSmsCode, tvConfirm,
          tvGetSmsCode, tvLogOff, tvLogOffAgreement);
    }
    // Turns the saved numeric id into its resource name for the exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
