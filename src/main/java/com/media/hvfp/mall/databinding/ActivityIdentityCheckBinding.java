/*
 * Binds the activity_identity_check layout, whose root is a ScrollView, to twelve typed child
 * views: two text inputs, image views, four LinearLayout sections, a MaterialButton and two
 * TextViews. Either inflate overload hands the new root to bind. bind resolves the twelve ids one
 * after another and returns a holder only if every one is present. Otherwise it throws, naming the
 * first absent id. Callers then use the public fields in place of repeated findViewById calls.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class ActivityIdentityCheckBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ScrollView, so the layout must have a ScrollView at its
   * root.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Declared as ImageView, so the binding offers no checked-state methods for it; any on/off state
   * has to be tracked outside this view.
   */
  @NonNull
  public final ImageView checkboxAgreement;

  @NonNull
  public final EditText etUserIdCard;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivCardHeader;

  @NonNull
  public final ImageView ivNationalEmblem;

  @NonNull
  public final LinearLayout layoutIdCard;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final LinearLayout layoutUserCard;

  /**
   * Despite its prefix this is a MaterialButton, and the lookup in bind fails if the view with
   * this id is of another class.
   */
  @NonNull
  public final MaterialButton tvConfirm;

  @NonNull
  public final TextView tvRealNameAgreement;

  @NonNull
  public final TextView tvState;

  public ActivityIdentityCheckBinding(@NonNull ScrollView rootView,
      @NonNull ImageView checkboxAgreement, @NonNull EditText etUserIdCard,
      @NonNull EditText etUserName, @NonNull ImageView ivCardHeader,
      @NonNull ImageView ivNationalEmblem, @NonNull LinearLayout layoutIdCard,
      @NonNull LinearLayout layoutNickname, @NonNull LinearLayout layoutSubmit,
      @NonNull LinearLayout layoutUserCard, @NonNull MaterialButton tvConfirm,
      @NonNull TextView tvRealNameAgreement, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.etUserIdCard = etUserIdCard;
    this.etUserName = etUserName;
    this.ivCardHeader = ivCardHeader;
    this.ivNationalEmblem = ivNationalEmblem;
    this.layoutIdCard = layoutIdCard;
    this.layoutNickname = layoutNickname;
    this.layoutSubmit = layoutSubmit;
    this.layoutUserCard = layoutUserCard;
    this.tvConfirm = tvConfirm;
    this.tvRealNameAgreement = tvRealNameAgreement;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done only by the addView below, and a given
    // parent otherwise only shapes layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_identity_check, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Twelve lookups run in a fixed order. The first null jumps past the return to the throw, and
    // later ids are not checked.
    missingId: {
      id = AppResources.Id.checkbox_agreement;
      ImageView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = AppResources.Id.et_user_id_card;
      EditText etUserIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etUserIdCard == null) {
        break missingId;
      }

      id = AppResources.Id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = AppResources.Id.iv_card_header;
      ImageView ivCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHeader == null) {
        break missingId;
      }

      id = AppResources.Id.iv_national_emblem;
      ImageView ivNationalEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalEmblem == null) {
        break missingId;
      }

      id = AppResources.Id.layout_id_card;
      LinearLayout layoutIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdCard == null) {
        break missingId;
      }

      id = AppResources.Id.layout_nickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = AppResources.Id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = AppResources.Id.layout_user_card;
      LinearLayout layoutUserCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCard == null) {
        break missingId;
      }

      id = AppResources.Id.tv_confirm;
      // The result is assigned to a MaterialButton variable, so a view with this id of another
      // class throws ClassCastException here rather than reaching the null check.
      MaterialButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.Id.tv_real_name_agreement;
      TextView tvRealNameAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameAgreement == null) {
        break missingId;
      }

      id = AppResources.Id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws.
      return new ActivityIdentityCheckBinding((ScrollView) rootView, checkboxAgreement, etUserIdCard,
          etUserName, ivCardHeader, ivNationalEmblem, layoutIdCard, layoutNickname, layoutSubmit,
          layoutUserCard, tvConfirm, tvRealNameAgreement, tvState);
    }
    // id is the first missing one: if layout_submit and tv_confirm are both absent, the message
    // names layout_submit, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
