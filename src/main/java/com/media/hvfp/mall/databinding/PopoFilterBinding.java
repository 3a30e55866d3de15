/*
 * Gives typed access to the popo_filter layout: a RelativeLayout root holding a bottom
 * LinearLayout, three RecyclerViews, a SeekBar and nine TextViews. inflate builds the view tree
 * and delegates to bind. bind resolves all fourteen children by id and only then calls the
 * constructor, so any instance obtained through bind or inflate has every field set. The fields
 * are public and final, and the binding keeps no state beyond these view references.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class PopoFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rlvPrice;

  @NonNull
  public final RecyclerView rlvTime;

  @NonNull
  public final RecyclerView rlvTourism;

  @NonNull
  public final SeekBar sbNormal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNoLimit;

  @NonNull
  public final TextView tvReset;

  /**
   * Stores the given views without checking them. Callers other than bind must pass the root and
   * children of one inflated popo_filter tree, or the fields will not match what is on screen.
   */
  public PopoFilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rlvPrice, @NonNull RecyclerView rlvTime,
      @NonNull RecyclerView rlvTourism, @NonNull SeekBar sbNormal, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvComplete, @NonNull TextView tvNoLimit,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rlvPrice = rlvPrice;
    this.rlvTime = rlvTime;
    this.rlvTourism = rlvTourism;
    this.sbNormal = sbNormal;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvComplete = tvComplete;
    this.tvNoLimit = tvNoLimit;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and the flag below decides attachment, so the returned view is
    // the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(AppResources.Layout2.popo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with its id.
    int id;
    // Lookups run in a fixed order, ll_bottom through tv_reset, and only the first missing view in
    // that order is reported. For example, if tv2 and tv_reset are both absent, id is left as
    // tv2's id and the later lookups are skipped.
    missingId: {
      id = AppResources.Id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_price;
      RecyclerView rlvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlvPrice == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_time;
      RecyclerView rlvTime = ViewBindings.findChildViewById(rootView, id);
      if (rlvTime == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_tourism;
      RecyclerView rlvTourism = ViewBindings.findChildViewById(rootView, id);
      if (rlvTourism == null) {
        break missingId;
      }

      id = AppResources.Id.sb_normal;
      SeekBar sbNormal = ViewBindings.findChildViewById(rootView, id);
      if (sbNormal == null) {
        break missingId;
      }

      id = AppResources.Id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.Id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.Id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = AppResources.Id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = AppResources.Id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = AppResources.Id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = AppResources.Id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = AppResources.Id.tv_no_limit;
      TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = AppResources.Id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the cast requires the layout root
      // to be a RelativeLayout.
      return new PopoFilterBinding((RelativeLayout) rootView, llBottom, rlvPrice, rlvTime,
          rlvTourism, sbNormal, tv1, tv2, tv3, tv4, tv5, tv6, tvComplete, tvNoLimit, tvReset);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into
    // package:type/entry text so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
