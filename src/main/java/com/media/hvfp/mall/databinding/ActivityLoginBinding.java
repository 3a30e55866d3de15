/*
 * Holds typed references to the root and twenty child views of the activity_login layout, so
 * callers reach each view through a field instead of searching by ID. Control runs from either
 * inflate overload to the three-argument one, which inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds each child in a fixed order and either builds
 * the binding through the constructor or throws naming the first absent ID. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxAgreement;

  @NonNull
  public final ConstraintLayout cslOtherLogin;

  @NonNull
  public final EditText editSmsCode;

  @NonNull
  public final EditText edittextPhone;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final RelativeLayout llSmsCode;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvGoodsDetailsTip;

  /**
   * Typed as MaterialButton; findChildViewById returns a generic type, so a view of another class
   * under tv_just_login fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialButton tvJustLogin;

  @NonNull
  public final LinearLayout tvLoginAgree;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the references without checking them; bind is the path that ensures each is non-null
   * before calling this.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxAgreement, @NonNull ConstraintLayout cslOtherLogin,
      @NonNull EditText editSmsCode, @NonNull EditText edittextPhone,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llOtherLogin,
      @NonNull RelativeLayout llSmsCode, @NonNull LinearLayout llTitle, @NonNull TextView tvFlag,
      @NonNull TextView tvGetSmsCode, @NonNull TextView tvGoodsDetailsTip,
      @NonNull MaterialButton tvJustLogin, @NonNull LinearLayout tvLoginAgree,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginTip,
      @NonNull TextView tvWelcomeTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.cslOtherLogin = cslOtherLogin;
    this.editSmsCode = editSmsCode;
    this.edittextPhone = edittextPhone;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivWx = ivWx;
    this.llAccount = llAccount;
    this.llOtherLogin = llOtherLogin;
    this.llSmsCode = llSmsCode;
    this.llTitle = llTitle;
    this.tvFlag = tvFlag;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvGoodsDetailsTip = tvGoodsDetailsTip;
    this.tvJustLogin = tvJustLogin;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginTip = tvLoginTip;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the top view that bind received, not any of the named children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared by both inflate paths, so attaching and binding follow the same steps whichever
   * overload is called.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent still lets it build layout parameters
    // for the root, and attaching is done by addView below so the root returned here is the one
    // bind sees.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves this block with id still holding the ID just tried, which the code after
    // the block turns into the error; reaching the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.checkbox_agreement;
      ImageView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.csl_other_login;
      ConstraintLayout cslOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (cslOtherLogin == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.edittext_phone;
      EditText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      RelativeLayout llSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_details_tip;
      TextView tvGoodsDetailsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailsTip == null) {
        break missingId;
      }

      id = R.id.tv_just_login;
      MaterialButton tvJustLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvJustLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      LinearLayout tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView is cast here, so a root of another class fails with ClassCastException even when
      // every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkboxAgreement, cslOtherLogin,
          editSmsCode, edittextPhone, flContainer, ivBack, ivWx, llAccount, llOtherLogin, llSmsCode,
          llTitle, tvFlag, tvGetSmsCode, tvGoodsDetailsTip, tvJustLogin, tvLoginAgree,
          tvLoginAgreement, tvLoginTip, tvWelcomeTitle, viewStatus);
    }
    // Example: if tv_flag and view_status were both absent, tv_flag is checked first, so id holds
    // R.id.tv_flag and the message ends with its resource name in the package:id/tv_flag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
