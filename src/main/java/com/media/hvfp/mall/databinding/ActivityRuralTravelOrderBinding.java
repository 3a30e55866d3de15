/*
 * Gives typed access to the 32 child views of the activity_rural_travel_order layout, whose root
 * is a LinearLayout. The inflate methods build the layout from
 * AppResources.Layout2.activity_rural_travel_order and hand the root to bind. bind can also be
 * called on a root that was inflated elsewhere. bind looks up each id in a fixed sequence, and a
 * binding is created only if every lookup succeeded, so none of its fields is null. The instance
 * holds nothing but these final references.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class ActivityRuralTravelOrderBinding implements ViewBinding {
  /**
   * The layout root that bind received and cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of four fields typed AppCompatEditText (etCar, etMob, etName, etOrderNote), so the editing
   * API is available on these without a cast.
   */
  @NonNull
  public final AppCompatEditText etCar;

  /**
   * Declared and looked up as a plain TextView despite its prefix, so only the TextView API is
   * available here unless the caller casts.
   */
  @NonNull
  public final TextView etInputNumber;

  @NonNull
  public final AppCompatEditText etMob;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etOrderNote;

  @NonNull
  public final FrameLayout flQuestionDesc;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the Material ShapeableImageView, so its shape appearance can be changed through this
   * reference.
   */
  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivMatchField;

  @NonNull
  public final ImageView ivTuan;

  @NonNull
  public final RelativeLayout rlMatchField;

  @NonNull
  public final RelativeLayout rlTuan;

  @NonNull
  public final TextView tvAddPc;

  @NonNull
  public final TextView tvAmountTo;

  @NonNull
  public final TextView tvChengtuan;

  @NonNull
  public final TextView tvCtNum;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvMatchField;

  @NonNull
  public final TextView tvMinusPc;

  @NonNull
  public final TextView tvMinusTuan;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTuan;

  @NonNull
  public final TextView tvTuanAdd;

  @NonNull
  public final TextView tvTuanNum;

  @NonNull
  public final View viewStatus;

  /**
   * Takes the root followed by the 32 views in the same order bind finds them. It does not check
   * its arguments, so code that calls it directly skips the missing-view check.
   */
  public ActivityRuralTravelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCar, @NonNull TextView etInputNumber,
      @NonNull AppCompatEditText etMob, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etOrderNote, @NonNull FrameLayout flQuestionDesc,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivHeader,
      @NonNull ImageView ivMatchField, @NonNull ImageView ivTuan,
      @NonNull RelativeLayout rlMatchField, @NonNull RelativeLayout rlTuan,
      @NonNull TextView tvAddPc, @NonNull TextView tvAmountTo, @NonNull TextView tvChengtuan,
      @NonNull TextView tvCtNum, @NonNull TextView tvData, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGroupPrice, @NonNull TextView tvMatchField, @NonNull TextView tvMinusPc,
      @NonNull TextView tvMinusTuan, @NonNull TextView tvPackage, @NonNull TextView tvRecommend,
      @NonNull TextView tvSalesCount, @NonNull TextView tvSettlement, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTuan, @NonNull TextView tvTuanAdd,
      @NonNull TextView tvTuanNum, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.etCar = etCar;
    this.etInputNumber = etInputNumber;
    this.etMob = etMob;
    this.etName = etName;
    this.etOrderNote = etOrderNote;
    this.flQuestionDesc = flQuestionDesc;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivMatchField = ivMatchField;
    this.ivTuan = ivTuan;
    this.rlMatchField = rlMatchField;
    this.rlTuan = rlTuan;
    this.tvAddPc = tvAddPc;
    this.tvAmountTo = tvAmountTo;
    this.tvChengtuan = tvChengtuan;
    this.tvCtNum = tvCtNum;
    this.tvData = tvData;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGroupPrice = tvGroupPrice;
    this.tvMatchField = tvMatchField;
    this.tvMinusPc = tvMinusPc;
    this.tvMinusTuan = tvMinusTuan;
    this.tvPackage = tvPackage;
    this.tvRecommend = tvRecommend;
    this.tvSalesCount = tvSalesCount;
    this.tvSettlement = tvSettlement;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTuan = tvTuan;
    this.tvTuanAdd = tvTuanAdd;
    this.tvTuanNum = tvTuanNum;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding.getRoot with the narrower LinearLayout type.
    return rootView;
  }

  @NonNull
  public static ActivityRuralTravelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuralTravelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With attachToRoot false, the inflater returns the
    // layout's own root instead of parent, and the addView below attaches it once.
    View root = inflater.inflate(AppResources.Layout2.activity_rural_travel_order, parent, false);
    // Passing true requires a non-null parent, since addView is invoked on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so on a missing view the root is already inside parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityRuralTravelOrderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported by name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so whichever check breaks out leaves id holding the
      // view that was not found.
      id = AppResources.Id.et_car;
      AppCompatEditText etCar = ViewBindings.findChildViewById(rootView, id);
      if (etCar == null) {
        break missingId;
      }

      id = AppResources.Id.et_input_number;
      TextView etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = AppResources.Id.et_mob;
      AppCompatEditText etMob = ViewBindings.findChildViewById(rootView, id);
      if (etMob == null) {
        break missingId;
      }

      id = AppResources.Id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = AppResources.Id.et_order_note;
      AppCompatEditText etOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNote == null) {
        break missingId;
      }

      id = AppResources.Id.fl_question_desc;
      FrameLayout flQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionDesc == null) {
        break missingId;
      }

      // iv_back, tv_title and view_status are also looked up by ActivityRuralTravelDetailsBinding;
      // the search here covers only views under this rootView, so views from the other layout
      // cannot satisfy it.
      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.Id.iv_match_field;
      ImageView ivMatchField = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchField == null) {
        break missingId;
      }

      id = AppResources.Id.iv_tuan;
      ImageView ivTuan = ViewBindings.findChildViewById(rootView, id);
      if (ivTuan == null) {
        break missingId;
      }

      // rlMatchField and rlTuan are RelativeLayout containers, and each is looked up like any leaf
      // view, so removing either from the layout makes bind throw.
      id = AppResources.Id.rl_match_field;
      RelativeLayout rlMatchField = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchField == null) {
        break missingId;
      }

      id = AppResources.Id.rl_tuan;
      RelativeLayout rlTuan = ViewBindings.findChildViewById(rootView, id);
      if (rlTuan == null) {
        break missingId;
      }

      id = AppResources.Id.tv_add_pc;
      TextView tvAddPc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPc == null) {
        break missingId;
      }

      id = AppResources.Id.tv_amount_to;
      TextView tvAmountTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTo == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_chengtuan, the fourteen checks before it pass, this one
      // breaks out with id set to AppResources.Id.tv_chengtuan, and the remaining seventeen
      // lookups are skipped.
      id = AppResources.Id.tv_chengtuan;
      TextView tvChengtuan = ViewBindings.findChildViewById(rootView, id);
      if (tvChengtuan == null) {
        break missingId;
      }

      id = AppResources.Id.tv_ct_num;
      TextView tvCtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCtNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = AppResources.Id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_match_field;
      TextView tvMatchField = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchField == null) {
        break missingId;
      }

      id = AppResources.Id.tv_minus_pc;
      TextView tvMinusPc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusPc == null) {
        break missingId;
      }

      id = AppResources.Id.tv_minus_tuan;
      TextView tvMinusTuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusTuan == null) {
        break missingId;
      }

      // This id is written tvPackage in AppResources.Id, unlike the underscore-separated ids
      // around it, so it must be renamed in that form if the layout changes.
      id = AppResources.Id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sales_count;
      TextView tvSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesCount == null) {
        break missingId;
      }

      id = AppResources.Id.tv_settlement;
      TextView tvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tuan;
      TextView tvTuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTuan == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tuan_add;
      TextView tvTuanAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanAdd == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tuan_num;
      TextView tvTuanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTuanNum == null) {
        break missingId;
      }

      // Last of the 32 checks; passing it is the only way control reaches the constructor call
      // below.
      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout,
      // even when every child was found.
      return new ActivityRuralTravelOrderBinding((LinearLayout) rootView, etCar, etInputNumber,
          etMob, etName, etOrderNote, flQuestionDesc, ivBack, ivHeader, ivMatchField, ivTuan,
          rlMatchField, rlTuan, tvAddPc, tvAmountTo, tvChengtuan, tvCtNum, tvData, tvDiscountPrice,
          tvGroupPrice, tvMatchField, tvMinusPc, tvMinusTuan, tvPackage, tvRecommend, tvSalesCount,
          tvSettlement, tvTitle, tvTotal, tvTuan, tvTuanAdd, tvTuanNum, viewStatus);
    }
    // Runs only after a break; getResourceName resolves the int id to its full name of the form
    // package:id/entry, and that name is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
