/*
 * Binds the rv_item_other_dynamics layout, whose root is a FrameLayout, to four typed child view
 * fields. The inflate methods create the view tree without attaching it, optionally add it to a
 * parent, and then call bind. bind looks up iv_cover, ll_dynamics_info, tv_content and tv_title in
 * that order and throws a NullPointerException naming the first one that is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemOtherDynamicsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llDynamicsInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public RvItemOtherDynamicsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llDynamicsInfo, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llDynamicsInfo = llDynamicsInfo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOtherDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOtherDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated FrameLayout itself; with true the inflater
    // would return parent, and bind would receive the wrong view.
    View root = inflater.inflate(AppResources.Layout2.rv_item_other_dynamics, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOtherDynamicsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the missing view's ID;
    // for example, with ll_dynamics_info absent the later lookups are skipped and the message
    // names ll_dynamics_info.
    missingId: {
      id = AppResources.Id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.Id.ll_dynamics_info;
      LinearLayout llDynamicsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicsInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new RvItemOtherDynamicsBinding((FrameLayout) rootView, ivCover, llDynamicsInfo,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
