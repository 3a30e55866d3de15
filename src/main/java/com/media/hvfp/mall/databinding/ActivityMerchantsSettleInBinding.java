/*
 * Binds the views of the activity_merchants_settle_in layout to typed final fields, so the screen
 * code can reach its inputs, image slots, list and labels without doing its own lookups. Control
 * runs from either inflate overload, which inflates the layout and may add it to a parent, into
 * bind. Bind looks up every required child by id in a fixed order and only then calls the
 * constructor. If any lookup fails, bind throws a NullPointerException naming the first missing
 * id, so an instance built through bind never holds a null view. All fields are set once in the
 * constructor and never change afterwards.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * The class is final and has no setters; every call to bind builds a new instance over the given
 * view tree.
 */
public final class ActivityMerchantsSettleInBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot; bind casts the passed view to FrameLayout, so the
   * layout's root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnMerchantsInfo;

  @NonNull
  public final EditText editCompanyName;

  @NonNull
  public final EditText editMerchantsName;

  @NonNull
  public final EditText editOtherQualificationsName;

  @NonNull
  public final EditText editPersonIdCard;

  @NonNull
  public final EditText editPersonName;

  @NonNull
  public final EditText editPersonPhone;

  @NonNull
  public final EditText editSocialCreditCode;

  @NonNull
  public final FrameLayout flBusinessLicense;

  @NonNull
  public final FrameLayout flBusinessLogo;

  @NonNull
  public final FrameLayout flIdCardFont;

  @NonNull
  public final FrameLayout flPersonIdCardBg;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ShapeableImageView ivAddBusLinc;

  @NonNull
  public final ShapeableImageView ivAddBusinessLogo;

  @NonNull
  public final ShapeableImageView ivAddIdCardBg;

  @NonNull
  public final ShapeableImageView ivAddIdCardFont;

  /**
   * Only the view itself is bound here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvQualificationsImage;

  /**
   * Filled from the id sv rather than an id matching the field name, so renaming this field does
   * not change which view is found.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddImageBusLinc;

  @NonNull
  public final TextView tvAddImageBusinessLogo;

  @NonNull
  public final TextView tvAddImageCardFont;

  @NonNull
  public final TextView tvAddImageIdCardBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetails;

  /**
   * Declared as EditText, unlike the other tv-prefixed fields, so its text is editable input; bind
   * also looks it up as an EditText.
   */
  @NonNull
  public final EditText tvAddressDetailsText;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvBusinessLicenseText;

  @NonNull
  public final TextView tvBusinessLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMerchantsText;

  @NonNull
  public final TextView tvOtherQualifications;

  @NonNull
  public final TextView tvPersonIdCard;

  @NonNull
  public final TextView tvPersonIdCardText;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  @NonNull
  public final TextView tvSocialCreditCode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores each reference as given with no null checks of its own; the non-null guarantee comes
   * from bind, so code calling this constructor directly must supply real views itself.
   */
  public ActivityMerchantsSettleInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnMerchantsInfo, @NonNull EditText editCompanyName,
      @NonNull EditText editMerchantsName, @NonNull EditText editOtherQualificationsName,
      @NonNull EditText editPersonIdCard, @NonNull EditText editPersonName,
      @NonNull EditText editPersonPhone, @NonNull EditText editSocialCreditCode,
      @NonNull FrameLayout flBusinessLicense, @NonNull FrameLayout flBusinessLogo,
      @NonNull FrameLayout flIdCardFont, @NonNull FrameLayout flPersonIdCardBg,
      @NonNull FrameLayout flSubmit, @NonNull ShapeableImageView ivAddBusLinc,
      @NonNull ShapeableImageView ivAddBusinessLogo, @NonNull ShapeableImageView ivAddIdCardBg,
      @NonNull ShapeableImageView ivAddIdCardFont, @NonNull RecyclerView rvQualificationsImage,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddImageBusLinc,
      @NonNull TextView tvAddImageBusinessLogo, @NonNull TextView tvAddImageCardFont,
      @NonNull TextView tvAddImageIdCardBg, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDetails, @NonNull EditText tvAddressDetailsText,
      @NonNull TextView tvAddressText, @NonNull TextView tvBusinessLicenseText,
      @NonNull TextView tvBusinessLogo, @NonNull TextView tvCompanyName,
      @NonNull TextView tvMerchantsText, @NonNull TextView tvOtherQualifications,
      @NonNull TextView tvPersonIdCard, @NonNull TextView tvPersonIdCardText,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonPhone,
      @NonNull TextView tvSocialCreditCode, @NonNull TextView tvState, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnMerchantsInfo = btnMerchantsInfo;
    this.editCompanyName = editCompanyName;
    this.editMerchantsName = editMerchantsName;
    this.editOtherQualificationsName = editOtherQualificationsName;
    this.editPersonIdCard = editPersonIdCard;
    this.editPersonName = editPersonName;
    this.editPersonPhone = editPersonPhone;
    this.editSocialCreditCode = editSocialCreditCode;
    this.flBusinessLicense = flBusinessLicense;
    this.flBusinessLogo = flBusinessLogo;
    this.flIdCardFont = flIdCardFont;
    this.flPersonIdCardBg = flPersonIdCardBg;
    this.flSubmit = flSubmit;
    this.ivAddBusLinc = ivAddBusLinc;
    this.ivAddBusinessLogo = ivAddBusinessLogo;
    this.ivAddIdCardBg = ivAddIdCardBg;
    this.ivAddIdCardFont = ivAddIdCardFont;
    this.rvQualificationsImage = rvQualificationsImage;
    this.scrollView = scrollView;
    this.tvAddImageBusLinc = tvAddImageBusLinc;
    this.tvAddImageBusinessLogo = tvAddImageBusinessLogo;
    this.tvAddImageCardFont = tvAddImageCardFont;
    this.tvAddImageIdCardBg = tvAddImageIdCardBg;
    this.tvAddress = tvAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvAddressDetailsText = tvAddressDetailsText;
    this.tvAddressText = tvAddressText;
    this.tvBusinessLicenseText = tvBusinessLicenseText;
    this.tvBusinessLogo = tvBusinessLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvMerchantsText = tvMerchantsText;
    this.tvOtherQualifications = tvOtherQualifications;
    this.tvPersonIdCard = tvPersonIdCard;
    this.tvPersonIdCardText = tvPersonIdCardText;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvSocialCreditCode = tvSocialCreditCode;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type, so callers get the root as a
   * FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's XML layout parameters are not resolved
   * against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityMerchantsSettleInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantsSettleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // for the parent's type without adding the view; adding happens just below and only when
    // asked.
    View root = inflater.inflate(AppResources.Layout2.activity_merchants_settle_in, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantsSettleInBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the error message then reads.
    int id;
    // Each lookup sets id first and breaks out of this block on null, skipping the return; lookups
    // run in a fixed order and stop at the first absence, so one missing view is reported per call
    // even if several are absent.
    missingId: {
      id = AppResources.Id.btn_merchants_info;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id raises ClassCastException here instead of the missing-view error.
      MaterialButton btnMerchantsInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantsInfo == null) {
        break missingId;
      }

      // Example: if the layout has btn_merchants_info but no edit_company_name, the first check
      // passes, id is left as edit_company_name, the break skips every later lookup, and the
      // exception names that resource.
      id = AppResources.Id.edit_company_name;
      EditText editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = AppResources.Id.edit_merchants_name;
      EditText editMerchantsName = ViewBindings.findChildViewById(rootView, id);
      if (editMerchantsName == null) {
        break missingId;
      }

      id = AppResources.Id.edit_other_qualifications_name;
      EditText editOtherQualificationsName = ViewBindings.findChildViewById(rootView, id);
      if (editOtherQualificationsName == null) {
        break missingId;
      }

      id = AppResources.Id.edit_person_id_card;
      EditText editPersonIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editPersonIdCard == null) {
        break missingId;
      }

      id = AppResources.Id.edit_person_name;
      EditText editPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editPersonName == null) {
        break missingId;
      }

      id = AppResources.Id.edit_person_phone;
      EditText editPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPersonPhone == null) {
        break missingId;
      }

      id = AppResources.Id.edit_social_credit_code;
      EditText editSocialCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (editSocialCreditCode == null) {
        break missingId;
      }

      // The FrameLayout lookups follow the same pattern; changing a container's type in the layout
      // also requires changing the field type, the constructor parameter and this local.
      id = AppResources.Id.fl_business_license;
      FrameLayout flBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessLicense == null) {
        break missingId;
      }

      id = AppResources.Id.fl_business_logo;
      FrameLayout flBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessLogo == null) {
        break missingId;
      }

      id = AppResources.Id.fl_id_card_font;
      FrameLayout flIdCardFont = ViewBindings.findChildViewById(rootView, id);
      if (flIdCardFont == null) {
        break missingId;
      }

      id = AppResources.Id.fl_person_id_card_bg;
      FrameLayout flPersonIdCardBg = ViewBindings.findChildViewById(rootView, id);
      if (flPersonIdCardBg == null) {
        break missingId;
      }

      id = AppResources.Id.fl_submit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      // These lookups are typed as ShapeableImageView, so a plain ImageView under one of these ids
      // would fail the cast.
      id = AppResources.Id.iv_add_bus_linc;
      ShapeableImageView ivAddBusLinc = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBusLinc == null) {
        break missingId;
      }

      id = AppResources.Id.iv_add_business_logo;
      ShapeableImageView ivAddBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBusinessLogo == null) {
        break missingId;
      }

      id = AppResources.Id.iv_add_id_card_bg;
      ShapeableImageView ivAddIdCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIdCardBg == null) {
        break missingId;
      }

      id = AppResources.Id.iv_add_id_card_font;
      ShapeableImageView ivAddIdCardFont = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIdCardFont == null) {
        break missingId;
      }

      id = AppResources.Id.rv_qualifications_image;
      RecyclerView rvQualificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (rvQualificationsImage == null) {
        break missingId;
      }

      // The id sv is looked up but stored as scrollView; if it is absent, the error message names
      // sv, not scrollView.
      id = AppResources.Id.sv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_image_bus_linc;
      TextView tvAddImageBusLinc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageBusLinc == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_image_business_logo;
      TextView tvAddImageBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageBusinessLogo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_image_card_font;
      TextView tvAddImageCardFont = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageCardFont == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_image_id_card_bg;
      TextView tvAddImageIdCardBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageIdCardBg == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address_details;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      // Looked up as EditText, so a plain TextView at this id would fail the cast; the reverse is
      // accepted, because an EditText placed at one of the TextView ids passes as a TextView.
      id = AppResources.Id.tv_address_details_text;
      EditText tvAddressDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailsText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address_text;
      TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_business_license_text;
      TextView tvBusinessLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLicenseText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_business_logo;
      TextView tvBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLogo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_merchants_text;
      TextView tvMerchantsText = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantsText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_other_qualifications;
      TextView tvOtherQualifications = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherQualifications == null) {
        break missingId;
      }

      id = AppResources.Id.tv_person_id_card;
      TextView tvPersonIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonIdCard == null) {
        break missingId;
      }

      id = AppResources.Id.tv_person_id_card_text;
      TextView tvPersonIdCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonIdCardText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_person_phone;
      TextView tvPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      id = AppResources.Id.tv_social_credit_code;
      TextView tvSocialCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialCreditCode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Last required view; getting past this check means every lookup above found a view of the
      // expected type.
      id = AppResources.Id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding a tree whose root is another
      // kind of view fails here with ClassCastException, after all child lookups have already
      // passed.
      return new ActivityMerchantsSettleInBinding((FrameLayout) rootView, btnMerchantsInfo,
          editCompanyName, editMerchantsName, editOtherQualificationsName, editPersonIdCard,
          editPersonName, editPersonPhone, editSocialCreditCode, flBusinessLicense, flBusinessLogo,
          flIdCardFont, flPersonIdCardBg, flSubmit, ivAddBusLinc, ivAddBusinessLogo, ivAddIdCardBg,
          ivAddIdCardFont, rvQualificationsImage, scrollView, tvAddImageBusLinc,
          tvAddImageBusinessLogo, tvAddImageCardFont, tvAddImageIdCardBg, tvAddress,
          tvAddressDetails, tvAddressDetailsText, tvAddressText, tvBusinessLicenseText,
          tvBusinessLogo, tvCompanyName, tvMerchantsText, tvOtherQualifications, tvPersonIdCard,
          tvPersonIdCardText, tvPersonName, tvPersonPhone, tvSocialCreditCode, tvState, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind for every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
