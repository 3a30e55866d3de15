/*
 * Binds the fragment_bind_phone layout to typed fields for a phone-number form with an SMS-code
 * input. inflate builds the tree under an optional parent and calls bind. bind resolves nine child
 * views by id in a fixed order and builds an instance, or throws naming the first absent id. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final RelativeLayout smsCodeLayout;

  @NonNull
  public final TextView getSmsCodeText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View statusBar;

  public FragmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText smsCodeEdit,
      @NonNull AppCompatEditText phoneEdit, @NonNull ImageView backImage,
      @NonNull RelativeLayout accountLayout, @NonNull RelativeLayout smsCodeLayout,
      @NonNull TextView getSmsCodeText, @NonNull MaterialButton loginButton,
      @NonNull TextView title, @NonNull View statusBar) {
    this.rootView = rootView;
    this.smsCodeEdit = smsCodeEdit;
    this.phoneEdit = phoneEdit;
    this.backImage = backImage;
    this.accountLayout = accountLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.getSmsCodeText = getSmsCodeText;
    this.loginButton = loginButton;
    this.title = title;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the addView below is the single place
    // the tree joins parent.
    View root = inflater.inflate(AppResources.Layout2.fragment_bind_phone, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The two inputs are typed differently: edit_sms_code binds as EditText and edittext_phone
      // as AppCompatEditText, so each layout element must be an instance of its declared class or
      // the assignment throws ClassCastException.
      id = AppResources.Id.edit_sms_code;
      EditText smsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      id = AppResources.Id.edittext_phone;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.Id.ll_account;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_sms_code;
      RelativeLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      // id tracks the current lookup, so a missing tv_get_sms_code is reported by that name even
      // though five views before it were found.
      id = AppResources.Id.tv_get_sms_code;
      TextView getSmsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCodeText == null) {
        break missingId;
      }

      // The view with id tv_just_login is stored in loginButton and must be a MaterialButton in
      // the layout.
      id = AppResources.Id.tv_just_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned a view; the LinearLayout cast fails with
      // ClassCastException for any other root class.
      return new FragmentBindPhoneBinding((LinearLayout) rootView, smsCodeEdit, phoneEdit,
          backImage, accountLayout, smsCodeLayout, getSmsCodeText, loginButton, title, statusBar);
    }
    // getResourceName turns id into its full resource name for the message, so the error points at
    // the layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
