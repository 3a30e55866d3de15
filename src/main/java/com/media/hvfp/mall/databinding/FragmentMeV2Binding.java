/*
 * Gives typed access to the views of the fragment_me_v2 layout: four ImageViews, a not-logged-in
 * frame, the teenage mode row, tabs, a refresh layout, a ConsecutiveViewPager and an included
 * header. inflate creates the tree and passes its LinearLayout root to bind. bind looks up
 * thirteen required views in a fixed order and wraps the header in LayoutMeHeaderV2Binding. It
 * either returns a binding of final fields or throws NullPointerException naming the first missing
 * ID.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotLogin;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested binding built by LayoutMeHeaderV2Binding.bind from the found header view, not the raw
   * view itself.
   */
  @NonNull
  public final LayoutMeHeaderV2Binding layoutHeader;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTeenageMode;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCloseTeenageMode;

  /**
   * Bound from the ID tv_modyfy_info, so the field name and the resource name differ; a search for
   * one will not find the other.
   */
  @NonNull
  public final TextView tvModifyInfo;

  /**
   * Declared as ConsecutiveViewPager, so the view under the viewPager ID in this layout must be
   * that class or a subclass, unlike the plain ViewPager in fragment_me.
   */
  @NonNull
  public final ConsecutiveViewPager viewPager;

  public FragmentMeV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNotLogin,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMsg, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LayoutMeHeaderV2Binding layoutHeader,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTeenageMode,
      @NonNull SlidingTabLayout paperTab, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCloseTeenageMode, @NonNull TextView tvModifyInfo,
      @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.flNotLogin = flNotLogin;
    this.ivLocation = ivLocation;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.layoutHeader = layoutHeader;
    this.llTab = llTab;
    this.llTeenageMode = llTeenageMode;
    this.paperTab = paperTab;
    this.refreshLayout = refreshLayout;
    this.tvCloseTeenageMode = tvCloseTeenageMode;
    this.tvModifyInfo = tvModifyInfo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. The manual addView keeps root
    // as the inflated view, because attaching through inflate would return parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.fragment_me_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeV2Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its ID.
    int id;
    // Lookups run in this fixed order and stop at the first failure. For example, if iv_msg is
    // absent, fl_not_login and iv_location pass, id is left at iv_msg, and none of the later
    // lookups run.
    missingId: {
      id = AppResources.Id.fl_not_login;
      FrameLayout flNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (flNotLogin == null) {
        break missingId;
      }

      id = AppResources.Id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = AppResources.Id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = AppResources.Id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = AppResources.Id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.Id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binding the header here means whatever that call checks runs before ll_tab and the later
      // IDs are looked up.
      LayoutMeHeaderV2Binding binding_layoutHeader = LayoutMeHeaderV2Binding.bind(layoutHeader);

      id = AppResources.Id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = AppResources.Id.ll_teenage_mode;
      LinearLayout llTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (llTeenageMode == null) {
        break missingId;
      }

      id = AppResources.Id.paper_tab;
      SlidingTabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_close_teenage_mode;
      TextView tvCloseTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTeenageMode == null) {
        break missingId;
      }

      id = AppResources.Id.tv_modyfy_info;
      TextView tvModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyInfo == null) {
        break missingId;
      }

      id = AppResources.Id.viewPager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the return type of getRoot; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentMeV2Binding((LinearLayout) rootView, flNotLogin, ivLocation, ivMsg,
          ivSetting, ivShare, binding_layoutHeader, llTab, llTeenageMode, paperTab, refreshLayout,
          tvCloseTeenageMode, tvModifyInfo, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
