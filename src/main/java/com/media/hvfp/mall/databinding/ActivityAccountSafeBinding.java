/*
 * Binds the account-safety layout, whose root is a LinearLayoutCompat, to eleven typed child
 * views. Both inflate overloads end in bind, and bind is also usable on its own with a view tree
 * inflated elsewhere. bind looks up the children one by one and only calls the constructor once
 * all eleven are found. If one is missing, it throws a NullPointerException naming that id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/**
 * Immutable holder: each field is assigned once in the constructor and points at a view owned by
 * the inflated tree.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAppService;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvEquipmentInformation;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvRealNameVerify;

  @NonNull
  public final TextView tvWx;

  /**
   * Takes the root plus the eleven children in the same order that bind looks them up; no lookup
   * or check happens here.
   */
  public ActivityAccountSafeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAppService, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvBindWx,
      @NonNull TextView tvEquipmentInformation, @NonNull TextView tvLogOff,
      @NonNull TextView tvPassword, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneText,
      @NonNull TextView tvRealNameVerify, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.llAppService = llAppService;
    this.rlPhone = rlPhone;
    this.rlWx = rlWx;
    this.tvBindWx = tvBindWx;
    this.tvEquipmentInformation = tvEquipmentInformation;
    this.tvLogOff = tvLogOff;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneText = tvPhoneText;
    this.tvRealNameVerify = tvRealNameVerify;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is allowed, because the null parent is only used when
    // attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so layout params are resolved against it while the
    // layout's own root is returned. Attaching happens in the next step, so the returned view is
    // the inflated root rather than the parent.
    View root = inflater.inflate(AppResources.Layout2.activity_account_safe, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Order matters only for which id is reported. If rl_wx and tv_wx are both absent, the loop
    // stops at rl_wx because it is checked third, and tv_wx is never looked up.
    missingId: {
      id = AppResources.Id.ll_app_service;
      LinearLayoutCompat llAppService = ViewBindings.findChildViewById(rootView, id);
      if (llAppService == null) {
        break missingId;
      }

      id = AppResources.Id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = AppResources.Id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = AppResources.Id.tv_bind_wx;
      TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }

      id = AppResources.Id.tv_equipment_information;
      TextView tvEquipmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentInformation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = AppResources.Id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = AppResources.Id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.Id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_real_name_verify;
      TextView tvRealNameVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameVerify == null) {
        break missingId;
      }

      id = AppResources.Id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout's top element is a LinearLayoutCompat; any other
      // type fails here with ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayoutCompat) rootView, llAppService, rlPhone,
          rlWx, tvBindWx, tvEquipmentInformation, tvLogOff, tvPassword, tvPhoneNumber, tvPhoneText,
          tvRealNameVerify, tvWx);
    }
    // id still holds the last value assigned, which is the first missing view, so its resource
    // name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
