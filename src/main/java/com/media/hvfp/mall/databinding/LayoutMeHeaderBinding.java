/*
 * Binds the me header layout, a ConstraintLayout root with fourteen required child views: a
 * FrameLayout, four image views, an avatar, a RecyclerView, a MaterialButton and text views. Both
 * inflate overloads pass the new root to bind, which looks the children up in a fixed order. If
 * any child is missing, bind throws and names the first missing id. contentLayout is never looked
 * up; it is the root itself, so rootView and contentLayout always refer to the same object.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class LayoutMeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters; a change made
   * through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout modifyLayout;

  @NonNull
  public final ImageView mallIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final RecyclerView storeFunList;

  @NonNull
  public final TextView attentionNum;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView ipArea;

  @NonNull
  public final TextView markText;

  /**
   * The view under tv_modify_userinfo must be a MaterialButton, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton modifyUserInfoButton;

  @NonNull
  public final TextView stampCollectionNum;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  public LayoutMeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout modifyLayout,
      @NonNull ImageView mallIcon, @NonNull ImageView settingIcon, @NonNull ImageView shareIcon,
      @NonNull ShapeableImageView userAvatar, @NonNull RecyclerView storeFunList,
      @NonNull TextView attentionNum, @NonNull TextView fansNum, @NonNull TextView ipArea,
      @NonNull TextView markText, @NonNull MaterialButton modifyUserInfoButton,
      @NonNull TextView stampCollectionNum, @NonNull TextView userId, @NonNull TextView userName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.modifyLayout = modifyLayout;
    this.mallIcon = mallIcon;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.userAvatar = userAvatar;
    this.storeFunList = storeFunList;
    this.attentionNum = attentionNum;
    this.fansNum = fansNum;
    this.ipArea = ipArea;
    this.markText = markText;
    this.modifyUserInfoButton = modifyUserInfoButton;
    this.stampCollectionNum = stampCollectionNum;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that contentLayout holds.
    return rootView;
  }

  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the header without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind casts to ConstraintLayout.
    // The parent only supplies layout params here.
    View root = inflater.inflate(AppResources.Layout2.layout_me_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root itself serves as contentLayout, since ViewBindings.findChildViewById searches
      // only the root's descendants. This cast runs before any lookup, so a non-ConstraintLayout
      // root throws ClassCastException even when children are missing.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.fl_modify;
      FrameLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = AppResources.Id.iv_mall;
      ImageView mallIcon = ViewBindings.findChildViewById(rootView, id);
      if (mallIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_share_info;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_user_avatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.rv_store_fun;
      RecyclerView storeFunList = ViewBindings.findChildViewById(rootView, id);
      if (storeFunList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention_num;
      TextView attentionNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_ip_area;
      TextView ipArea = ViewBindings.findChildViewById(rootView, id);
      if (ipArea == null) {
        break missingId;
      }

      id = AppResources.Id.tv_mark;
      TextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_modify_userinfo;
      // A view under this id that is not a MaterialButton throws ClassCastException here rather
      // than breaking out of the block.
      MaterialButton modifyUserInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoButton == null) {
        break missingId;
      }

      id = AppResources.Id.tv_stamp_collection_num;
      TextView stampCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (stampCollectionNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. contentLayout appears twice so it fills
      // both rootView and contentLayout.
      return new LayoutMeHeaderBinding(contentLayout, contentLayout, modifyLayout, mallIcon,
          settingIcon, shareIcon, userAvatar, storeFunList, attentionNum, fansNum, ipArea, markText,
          modifyUserInfoButton, stampCollectionNum, userId, userName);
    }
    // id holds the constant assigned just before the failed lookup. For example, if tv_fans_num is
    // absent but every earlier view exists, the message ends with tv_fans_num's full resource
    // name, and tv_ip_area onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
