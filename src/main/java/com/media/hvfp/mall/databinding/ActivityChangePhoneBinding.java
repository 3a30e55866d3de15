/*
 * Binds the activity_change_phone layout, whose root is a LinearLayoutCompat, to typed fields for
 * the current-phone and new-phone inputs and their SMS code rows. inflate builds the layout from
 * AppResources.Layout2 and passes the root to bind. bind looks up twelve child views in a fixed
 * order and throws a NullPointerException naming the first ID not found; otherwise it hands all of
 * them to the constructor. The binding keeps no state besides these final references.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * This is declared as EditText, while the phone inputs below are AppCompatEditText, a subclass,
   * so all four inputs can be handled as EditText.
   */
  @NonNull
  public final EditText editNewSmsCode;

  @NonNull
  public final EditText editSmsCode;

  /**
   * It is bound from the ID edittext_new_phone, and editPhone from edittext_phone, so search the
   * layout by the ID and not by the field name.
   */
  @NonNull
  public final AppCompatEditText editNewPhone;

  @NonNull
  public final AppCompatEditText editPhone;

  /**
   * Despite the ll prefix this is a RelativeLayout, as is llNewAccount; if the layout uses another
   * container type, bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAccount;

  @NonNull
  public final RelativeLayout llNewAccount;

  @NonNull
  public final MaterialButton mbtnChangePhone;

  @NonNull
  public final RelativeLayout rlNewSmsCode;

  @NonNull
  public final RelativeLayout rlSmsCode;

  /**
   * tvGetSmsCode and tvNewSmsCode are separate views with separate IDs, one for the current-number
   * row and one for the new-number row, so each must be updated on its own.
   */
  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvNewSmsCode;

  @NonNull
  public final TextView tvOldPhone;

  public ActivityChangePhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editNewSmsCode, @NonNull EditText editSmsCode,
      @NonNull AppCompatEditText editNewPhone, @NonNull AppCompatEditText editPhone,
      @NonNull RelativeLayout llAccount, @NonNull RelativeLayout llNewAccount,
      @NonNull MaterialButton mbtnChangePhone, @NonNull RelativeLayout rlNewSmsCode,
      @NonNull RelativeLayout rlSmsCode, @NonNull TextView tvGetSmsCode,
      @NonNull TextView tvNewSmsCode, @NonNull TextView tvOldPhone) {
    this.root = rootView;
    this.editNewSmsCode = editNewSmsCode;
    this.editSmsCode = editSmsCode;
    this.editNewPhone = editNewPhone;
    this.editPhone = editPhone;
    this.llAccount = llAccount;
    this.llNewAccount = llNewAccount;
    this.mbtnChangePhone = mbtnChangePhone;
    this.rlNewSmsCode = rlNewSmsCode;
    this.rlSmsCode = rlSmsCode;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvNewSmsCode = tvNewSmsCode;
    this.tvOldPhone = tvOldPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the result is the inflated root and not
    // parent; attaching is done below when asked.
    View root = inflater.inflate(AppResources.Layout2.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // The order of lookups decides which ID an error names: if edit_sms_code and tv_old_phone
      // are both missing, only edit_sms_code is reported, because the lookups stop at the first
      // null.
      id = AppResources.Id.edit_new_sms_code;
      EditText editNewSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editNewSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.edit_sms_code;
      EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      // The two phone inputs use edittext_ prefixed IDs, while the SMS code inputs above use
      // edit_.
      id = AppResources.Id.edittext_new_phone;
      AppCompatEditText editNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (editNewPhone == null) {
        break missingId;
      }

      id = AppResources.Id.edittext_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = AppResources.Id.ll_account;
      RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = AppResources.Id.ll_new_account;
      RelativeLayout llNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (llNewAccount == null) {
        break missingId;
      }

      id = AppResources.Id.mbtn_change_phone;
      MaterialButton mbtnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (mbtnChangePhone == null) {
        break missingId;
      }

      id = AppResources.Id.rl_new_sms_code;
      RelativeLayout rlNewSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (rlNewSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.rl_sms_code;
      RelativeLayout rlSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_get_sms_code;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_new_sms_code;
      TextView tvNewSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSmsCode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_old_phone;
      TextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhone == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups return non-null, and the cast requires a
      // LinearLayoutCompat root.
      return new ActivityChangePhoneBinding((LinearLayoutCompat) rootView, editNewSmsCode,
          editSmsCode, editNewPhone, editPhone, llAccount, llNewAccount, mbtnChangePhone,
          rlNewSmsCode, rlSmsCode, tvGetSmsCode, tvNewSmsCode, tvOldPhone);
    }
    // id still holds the value from the lookup that failed, and getResourceName expands it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
