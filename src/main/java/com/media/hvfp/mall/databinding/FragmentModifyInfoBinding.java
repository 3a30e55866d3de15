/*
 * Wraps one inflated fragment_modify_info layout: a LinearLayout root plus twenty-four child
 * views, each held in a final field. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a tree that is already inflated.
 * bind looks up each child by resource ID in a fixed order and builds the object only when every
 * one is found. The first ID that is absent is reported in a NullPointerException. Once built, the
 * object keeps no other state, and its references never change.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class FragmentModifyInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind gets it by casting the view it
   * was given, not by a lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowAge;

  @NonNull
  public final CheckBox cbShowBirthday;

  @NonNull
  public final CheckBox cbShowGender;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field, unlike the two
   * EditText fields that follow.
   */
  @NonNull
  public final TextView etInputNumber;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EditText etUserNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutIntroduction;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final TextView nicknameInputNumber;

  /**
   * Held alongside the two RadioButton fields below, which bind finds by their own IDs rather than
   * through this group.
   */
  @NonNull
  public final RadioGroup rgUserGender;

  @NonNull
  public final RadioButton rgUserGenderMan;

  @NonNull
  public final RadioButton rgUserGenderWoman;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShowBirthdayTitle;

  @NonNull
  public final TextView tvShowGenderTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Only stores the references and checks nothing, so a caller that bypasses bind must pass
   * matching non-null views itself; bind passes the arguments in field order.
   */
  public FragmentModifyInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShowAge,
      @NonNull CheckBox cbShowBirthday, @NonNull CheckBox cbShowGender,
      @NonNull TextView etInputNumber, @NonNull EditText etIntroduction,
      @NonNull EditText etUserNickname, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBirthday, @NonNull LinearLayout layoutGender,
      @NonNull LinearLayout layoutIntroduction, @NonNull RelativeLayout layoutNickname,
      @NonNull RelativeLayout llSearch, @NonNull TextView nicknameInputNumber,
      @NonNull RadioGroup rgUserGender, @NonNull RadioButton rgUserGenderMan,
      @NonNull RadioButton rgUserGenderWoman, @NonNull RelativeLayout rlBirthday,
      @NonNull TextView tvBirthday, @NonNull TextView tvGender, @NonNull TextView tvSave,
      @NonNull TextView tvShowBirthdayTitle, @NonNull TextView tvShowGenderTitle,
      @NonNull TextView tvTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cbShowAge = cbShowAge;
    this.cbShowBirthday = cbShowBirthday;
    this.cbShowGender = cbShowGender;
    this.etInputNumber = etInputNumber;
    this.etIntroduction = etIntroduction;
    this.etUserNickname = etUserNickname;
    this.ivBack = ivBack;
    this.layoutBirthday = layoutBirthday;
    this.layoutGender = layoutGender;
    this.layoutIntroduction = layoutIntroduction;
    this.layoutNickname = layoutNickname;
    this.llSearch = llSearch;
    this.nicknameInputNumber = nicknameInputNumber;
    this.rgUserGender = rgUserGender;
    this.rgUserGenderMan = rgUserGenderMan;
    this.rgUserGenderWoman = rgUserGenderWoman;
    this.rlBirthday = rlBirthday;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvSave = tvSave;
    this.tvShowBirthdayTitle = tvShowBirthdayTitle;
    this.tvShowGenderTitle = tvShowGenderTitle;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the LinearLayout type instead of View, so callers get the root's concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutInflater can build matching LayoutParams for the root.
    // Attaching is always false here and is done by hand below, so root stays the inflated layout
    // itself rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(AppResources.Layout2.fragment_modify_info, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or the addView call is
    // made on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentModifyInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the message below reports it.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it, and only reaching the
    // return at its end builds the object.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent, for example cb_show_age and
      // tv_title, only the earlier one, cb_show_age, is named in the exception.
      id = AppResources.Id.cb_show_age;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the ID or when rootView is not a ViewGroup.
      CheckBox cbShowAge = ViewBindings.findChildViewById(rootView, id);
      if (cbShowAge == null) {
        break missingId;
      }

      id = AppResources.Id.cb_show_birthday;
      CheckBox cbShowBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cbShowBirthday == null) {
        break missingId;
      }

      id = AppResources.Id.cb_show_gender;
      CheckBox cbShowGender = ViewBindings.findChildViewById(rootView, id);
      if (cbShowGender == null) {
        break missingId;
      }

      id = AppResources.Id.et_input_number;
      TextView etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = AppResources.Id.et_introduction;
      EditText etIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = AppResources.Id.et_user_nickname;
      EditText etUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (etUserNickname == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.layout_birthday;
      LinearLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = AppResources.Id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = AppResources.Id.layout_introduction;
      LinearLayout layoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduction == null) {
        break missingId;
      }

      id = AppResources.Id.layout_nickname;
      RelativeLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = AppResources.Id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = AppResources.Id.nickname_input_number;
      TextView nicknameInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInputNumber == null) {
        break missingId;
      }

      id = AppResources.Id.rg_user_gender;
      RadioGroup rgUserGender = ViewBindings.findChildViewById(rootView, id);
      if (rgUserGender == null) {
        break missingId;
      }

      // Both buttons are looked up from rootView, not from rgUserGender, so each is found wherever
      // it sits under the root.
      id = AppResources.Id.rg_user_gender_man;
      RadioButton rgUserGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (rgUserGenderMan == null) {
        break missingId;
      }

      id = AppResources.Id.rg_user_gender_woman;
      RadioButton rgUserGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (rgUserGenderWoman == null) {
        break missingId;
      }

      id = AppResources.Id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = AppResources.Id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = AppResources.Id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = AppResources.Id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = AppResources.Id.tv_show_birthday_title;
      TextView tvShowBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBirthdayTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_show_gender_title;
      TextView tvShowGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGenderTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-four children were found.
      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new FragmentModifyInfoBinding((LinearLayout) rootView, cbShowAge, cbShowBirthday,
          cbShowGender, etInputNumber, etIntroduction, etUserNickname, ivBack, layoutBirthday,
          layoutGender, layoutIntroduction, layoutNickname, llSearch, nicknameInputNumber,
          rgUserGender, rgUserGenderMan, rgUserGenderWoman, rlBirthday, tvBirthday, tvGender,
          tvSave, tvShowBirthdayTitle, tvShowGenderTitle, tvTitle, viewStatus);
    }
    // Reached only through a break. getResourceName turns the stored int ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
