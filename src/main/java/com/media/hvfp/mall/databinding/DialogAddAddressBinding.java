/*
 * Binds the add-address dialog layout to typed view fields: three edit fields, labels, the title
 * and area rows, a close icon and a save button. `inflate` builds the view tree without attaching
 * it, optionally adds it to the parent, and passes the root to `bind`. `bind` looks up fifteen
 * views by ID in a fixed order and passes them to the constructor. The first missing ID aborts the
 * build with a `NullPointerException` that names it, so a returned binding holds no null field.
 * Fields are final and set only in the constructor.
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

public final class DialogAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddressDetails;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlSelectArea;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvLocation;

  /**
   * Declared as a `MaterialButton` even though its name starts with `tv`; `bind` expects the view
   * under `tv_save_address` to be of that class.
   */
  @NonNull
  public final MaterialButton tvSaveAddress;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserArea;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserNameLength;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Assigns the views in parameter order with no checks; `bind` is the path that ensures each
   * argument is non-null.
   */
  public DialogAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAddressDetails, @NonNull EditText etUserName, @NonNull EditText etUserPhone,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlSelectArea,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAddressDetails,
      @NonNull TextView tvLocation, @NonNull MaterialButton tvSaveAddress,
      @NonNull TextView tvSelectArea, @NonNull TextView tvTitle, @NonNull TextView tvUserArea,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserNameLength,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.etAddressDetails = etAddressDetails;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.ivClose = ivClose;
    this.rlSelectArea = rlSelectArea;
    this.rlTitle = rlTitle;
    this.tvAddressDetails = tvAddressDetails;
    this.tvLocation = tvLocation;
    this.tvSaveAddress = tvSaveAddress;
    this.tvSelectArea = tvSelectArea;
    this.tvTitle = tvTitle;
    this.tvUserArea = tvUserArea;
    this.tvUserInfo = tvUserInfo;
    this.tvUserNameLength = tvUserNameLength;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is always done below; when
    // `attachToParent` is true, `parent` must be non-null.
    View root = inflater.inflate(AppResources.Layout2.dialog_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block to the throw below, with `id` naming the
    // view that failed; the return inside the block runs only when all fifteen lookups succeed. If
    // several views are missing, only the earliest one in this order is reported.
    missingId: {
      id = AppResources.Id.et_address_details;
      EditText etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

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

      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.rl_select_area;
      RelativeLayout rlSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectArea == null) {
        break missingId;
      }

      id = AppResources.Id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address_details;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_save_address;
      // `findChildViewById` is generic, so the expected class comes from this variable's type; if
      // a view of a different class carries this ID, the assignment fails with
      // `ClassCastException` instead of the missing-view error.
      MaterialButton tvSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_area;
      TextView tvUserArea = ViewBindings.findChildViewById(rootView, id);
      if (tvUserArea == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name_length;
      TextView tvUserNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLength == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a `ConstraintLayout` fails
      // here with `ClassCastException`.
      return new DialogAddAddressBinding((ConstraintLayout) rootView, etAddressDetails, etUserName,
          etUserPhone, ivClose, rlSelectArea, rlTitle, tvAddressDetails, tvLocation, tvSaveAddress,
          tvSelectArea, tvTitle, tvUserArea, tvUserInfo, tvUserNameLength, tvUserPhone);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
