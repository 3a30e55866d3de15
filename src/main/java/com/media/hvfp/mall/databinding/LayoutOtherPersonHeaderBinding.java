/*
 * Binds nine views of the layout_other_person_header layout: a ConstraintLayout root, a
 * MaterialButton, a ShapeableImageView and six TextViews. Instances come from inflate, whose
 * overloads both finish in bind, or from bind on a view tree the caller already holds. bind looks
 * up each child by id in a fixed order, keeps the current id in a local, and throws with that id's
 * name as soon as one is missing, so no partly filled binding is ever built. The fields are final
 * and refer to the views found at bind time.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class LayoutOtherPersonHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton, so the view with id btn_attention must be a MaterialButton or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnAttention;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the given views without checks; bind is the path that guarantees each one was found.
   */
  public LayoutOtherPersonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAttention, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull TextView tvAttention, @NonNull TextView tvFans, @NonNull TextView tvMark,
      @NonNull TextView tvStamp, @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvMark = tvMark;
    this.tvStamp = tvStamp;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the caller attaches the returned root itself, and the root's layout_
    // attributes are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done by hand so that
    // bind gets the inflated root rather than the parent.
    View root = inflater.inflate(AppResources.Layout2.layout_other_person_header, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherPersonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in this order, and the block is left at the first miss; for example, if
    // btn_attention and tv_mark were both absent, the error would name btn_attention only.
    missingId: {
      id = AppResources.Id.btn_attention;
      // Returns null when no view with this id exists below rootView; a view with a
      // non-MaterialButton class fails on the cast instead.
      MaterialButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = AppResources.Id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = AppResources.Id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = AppResources.Id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = AppResources.Id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the cast throws ClassCastException
      // unless the layout's top element is a ConstraintLayout.
      return new LayoutOtherPersonHeaderBinding((ConstraintLayout) rootView, btnAttention,
          ivUserAvatar, tvAttention, tvFans, tvMark, tvStamp, tvUserInfo, tvUserName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
