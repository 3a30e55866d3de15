/*
 * Binds the user info layout to twenty typed child views plus its ConstraintLayout root, so
 * callers can reach each view without calling findViewById themselves. Both inflate overloads load
 * activity_user_info and pass the root to bind. bind looks up each child by id, in the same order
 * as the constructor's parameters, and hands them to the constructor. The result has only two
 * outcomes: a binding whose final fields are all non-null, or a NullPointerException that names
 * the first id not found. Nothing is looked up again after construction, so the fields keep
 * pointing at the views found by that single bind call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ConstraintLayout, and getRoot returns it, typically
   * for use as the screen's content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlMerchantId;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlUserPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final View viewStatus;

  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivUser, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlMerchantId, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlUserPhone, @NonNull TextView tvArea, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender, @NonNull TextView tvIntroduction, @NonNull TextView tvMerchantId,
      @NonNull TextView tvNickname, @NonNull TextView tvTitle, @NonNull TextView tvUserPhone,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivUser = ivUser;
    this.llTitle = llTitle;
    this.rlArea = rlArea;
    this.rlBirthday = rlBirthday;
    this.rlGender = rlGender;
    this.rlIntroduction = rlIntroduction;
    this.rlMerchantId = rlMerchantId;
    this.rlNickname = rlNickname;
    this.rlUserPhone = rlUserPhone;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvIntroduction = tvIntroduction;
    this.tvMerchantId = tvMerchantId;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the layout params declared on the layout's root
    // element, and the root view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent=false lets LayoutInflater build layout params
    // suited to the parent's type while keeping the view detached. Attaching separately below
    // means bind always receives the inflated root itself; LayoutInflater would return the parent
    // instead if asked to attach.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // From here on, inflated views and views passed to bind by an existing caller go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if both iv_user
    // and tv_area were absent, id would stop at R.id.iv_user and only that id would be reported.
    missingId: {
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

      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_merchant_id;
      RelativeLayout rlMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (rlMerchantId == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      // The rl_* and tv_* lookups are independent. A row container being present does not make its
      // text view required or optional; each is checked on its own.
      id = R.id.rl_user_phone;
      RelativeLayout rlUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_merchant_id;
      TextView tvMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups succeed. The cast throws ClassCastException
      // if the root element is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, flContainer, ivBack, ivUser,
          llTitle, rlArea, rlBirthday, rlGender, rlIntroduction, rlMerchantId, rlNickname,
          rlUserPhone, tvArea, tvBirthday, tvGender, tvIntroduction, tvMerchantId, tvNickname,
          tvTitle, tvUserPhone, viewStatus);
    }
    // The String named missingId does not clash with the block label of the same name, because
    // Java keeps labels in a separate namespace. getResourceName yields a package:type/entry form,
    // so an absent tv_area gives a message ending in ":id/tv_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
