/*
 * Binds the about-us layout to typed fields: inflate builds the view tree from the layout resource
 * and hands its root to bind. bind then looks up nine required children by id and builds the
 * binding. If any child is absent it throws at once, so a binding is never built with a null
 * field. The fields are final, and the binding only gives access to views that already exist.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/**
 * Each field is a view found inside rootView, and rootView is the LinearLayout that getRoot
 * returns for the host to show.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final TextView tvAgreementThree;

  @NonNull
  public final TextView tvAppQualification;

  @NonNull
  public final TextView tvAppUpdate;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvThirdLibShareInfo;

  /**
   * Public so bind can pass in views it has already looked up; the constructor itself makes no
   * checks.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull LinearLayoutCompat llHeader, @NonNull TextView tvAgreementThree,
      @NonNull TextView tvAppQualification, @NonNull TextView tvAppUpdate,
      @NonNull TextView tvAppVersion, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvThirdLibShareInfo) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.llHeader = llHeader;
    this.tvAgreementThree = tvAgreementThree;
    this.tvAppQualification = tvAppQualification;
    this.tvAppUpdate = tvAppUpdate;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvThirdLibShareInfo = tvThirdLibShareInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent, so layout params from a container are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while the parent, when given, still supplies layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if tv_app_update is absent, the first five lookups succeed, the loop breaks there,
    // and id still holds tv_app_update.
    missingId: {
      id = AppResources.Id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = AppResources.Id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = AppResources.Id.tv_agreement_three;
      TextView tvAgreementThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementThree == null) {
        break missingId;
      }

      id = AppResources.Id.tv_app_qualification;
      TextView tvAppQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvAppQualification == null) {
        break missingId;
      }

      id = AppResources.Id.tv_app_update;
      TextView tvAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdate == null) {
        break missingId;
      }

      id = AppResources.Id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = AppResources.Id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = AppResources.Id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = AppResources.Id.tv_third_lib_share_info;
      TextView tvThirdLibShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLibShareInfo == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout, or this cast throws ClassCastException even after
      // all nine children were found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivAppLogo, llHeader,
          tvAgreementThree, tvAppQualification, tvAppUpdate, tvAppVersion, tvPrivacyAgreement,
          tvServiceAgreement, tvThirdLibShareInfo);
    }
    // Only reached after a break. getResourceName turns the int id into a readable
    // "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
