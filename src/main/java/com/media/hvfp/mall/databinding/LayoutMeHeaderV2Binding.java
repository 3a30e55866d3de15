/*
 * Holds typed references to the views of one inflated layout, so callers read fields instead of
 * repeating findViewById lookups. Callers get an instance from either inflate overload, which both
 * end in bind, or by calling bind on a view tree they already have. bind looks up every required
 * view by id in a fixed order and builds the binding only after all of them are found. The first
 * id that is absent aborts the whole bind with an exception that names it. Instances share no
 * state with one another.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

/**
 * Each field is final and set once by the constructor, so a binding keeps pointing at the same
 * view objects; binding a fresh view tree needs a new instance from bind.
 */
public final class LayoutMeHeaderV2Binding implements ViewBinding {
  /**
   * Also returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsOrder;

  @NonNull
  public final TextView tvLookOne;

  @NonNull
  public final TextView tvLookTravel;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvTravelOrder;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind; the same holds for
   * viewTravelFun.
   */
  @NonNull
  public final View viewGoodsFun;

  @NonNull
  public final View viewTravelFun;

  public LayoutMeHeaderV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView tvAttention,
      @NonNull TextView tvFans, @NonNull TextView tvGoods, @NonNull TextView tvGoodsOrder,
      @NonNull TextView tvLookOne, @NonNull TextView tvLookTravel, @NonNull TextView tvMark,
      @NonNull TextView tvStamp, @NonNull TextView tvTravel, @NonNull TextView tvTravelOrder,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserName, @NonNull View viewGoodsFun,
      @NonNull View viewTravelFun) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvGoods = tvGoods;
    this.tvGoodsOrder = tvGoodsOrder;
    this.tvLookOne = tvLookOne;
    this.tvLookTravel = tvLookTravel;
    this.tvMark = tvMark;
    this.tvStamp = tvStamp;
    this.tvTravel = tvTravel;
    this.tvTravelOrder = tvTravelOrder;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.viewGoodsFun = viewGoodsFun;
    this.viewTravelFun = viewTravelFun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutMeHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by hand below; inflating with attach true would return the parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(AppResources.Layout2.layout_me_header_v2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeHeaderV2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and control breaks out of the
    // labeled block, id still holds the id of the view that was missing.
    int id;
    // Lookups run in this order and stop at the first miss, so only one absent view is ever
    // reported; for example, if both tv_fans and tv_mark were absent, the error would name
    // tv_fans.
    missingId: {
      id = AppResources.Id.iv_user_avatar;
      // findChildViewById searches below rootView, and the result is cast to the declared type at
      // assignment, so a view with the right id but an incompatible class throws
      // ClassCastException here rather than breaking out.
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

      id = AppResources.Id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_order;
      TextView tvGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrder == null) {
        break missingId;
      }

      id = AppResources.Id.tv_look_one;
      TextView tvLookOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOne == null) {
        break missingId;
      }

      id = AppResources.Id.tv_look_travel;
      TextView tvLookTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTravel == null) {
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

      id = AppResources.Id.tv_travel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_travel_order;
      TextView tvTravelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelOrder == null) {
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

      id = AppResources.Id.view_goods_fun;
      View viewGoodsFun = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsFun == null) {
        break missingId;
      }

      id = AppResources.Id.view_travel_fun;
      View viewTravelFun = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelFun == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new LayoutMeHeaderV2Binding((ConstraintLayout) rootView, ivUserAvatar, tvAttention,
          tvFans, tvGoods, tvGoodsOrder, tvLookOne, tvLookTravel, tvMark, tvStamp, tvTravel,
          tvTravelOrder, tvUserInfo, tvUserName, viewGoodsFun, viewTravelFun);
    }
    // Converts the int id into its full package:type/entry resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
