/*
 * Binds the views of the layout_person_header layout under a ConstraintLayout root, mixing a
 * ShapeableImageView, a LinearLayout, a MaterialButton and seven TextViews. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, and hand the root to bind. bind
 * resolves ten ids in a fixed order, recording each id before its lookup so that a miss can be
 * reported by name. Only when every lookup succeeds is the binding constructed, with its final
 * fields fixed from then on.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class LayoutPersonHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Typed as LinearLayout, so the ll_fans view must be a LinearLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llFans;

  /**
   * Declared as MaterialButton even though the name starts with tv, so the view with id
   * tv_attention must be a MaterialButton or a subclass, or bind throws ClassCastException when it
   * assigns the result.
   */
  @NonNull
  public final MaterialButton tvAttention;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvIpArea;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvStampCollectionNum;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns the views as given and checks nothing; bind is what ensures every argument was found.
   */
  public LayoutPersonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout llFans,
      @NonNull MaterialButton tvAttention, @NonNull TextView tvAttentionNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvIpArea, @NonNull TextView tvMark,
      @NonNull TextView tvStampCollectionNum, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llFans = llFans;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvFansNum = tvFansNum;
    this.tvIpArea = tvIpArea;
    this.tvMark = tvMark;
    this.tvStampCollectionNum = tvStampCollectionNum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached, and its layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root, which bind needs;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(AppResources.Layout2.layout_person_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups stop at the first miss, so only one id is reported; for example, with
    // tv_fans_num and tv_user_id both absent, the error names tv_fans_num, because it is checked
    // earlier.
    missingId: {
      id = AppResources.Id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention;
      // The result is cast to MaterialButton at assignment, so a plain TextView with this id
      // throws ClassCastException here instead of breaking out of the block.
      MaterialButton tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention_num;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_ip_area;
      TextView tvIpArea = ViewBindings.findChildViewById(rootView, id);
      if (tvIpArea == null) {
        break missingId;
      }

      id = AppResources.Id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = AppResources.Id.tv_stamp_collection_num;
      TextView tvStampCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCollectionNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException unless the
      // layout's top element is a ConstraintLayout.
      return new LayoutPersonHeaderBinding((ConstraintLayout) rootView, ivUserAvatar, llFans,
          tvAttention, tvAttentionNum, tvFansNum, tvIpArea, tvMark, tvStampCollectionNum, tvUserId,
          tvUserName);
    }
    // Resolves the id left from the failed lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so callers handling a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
