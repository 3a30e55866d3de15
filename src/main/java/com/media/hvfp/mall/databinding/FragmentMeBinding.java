/*
 * Gives typed access to the views of the fragment_me layout. inflate builds the view tree and
 * passes its LinearLayout root to bind. bind looks up ten required views in a fixed order and
 * wraps the included header in its own LayoutMeHeaderBinding. It returns a binding holding them in
 * final fields, or throws NullPointerException naming the first ID it could not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding for the included header rather than a plain view, so the header's
   * children are reached through it.
   */
  @NonNull
  public final LayoutMeHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTeenageMode;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCloseTeenageMode;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Kept as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewStatus;

  public FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LayoutMeHeaderBinding layoutHeader, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTeenageMode, @NonNull SlidingTabLayout paperTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCloseTeenageMode, @NonNull ViewPager viewPager,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutHeader = layoutHeader;
    this.llTab = llTab;
    this.llTeenageMode = llTeenageMode;
    this.paperTab = paperTab;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCloseTeenageMode = tvCloseTeenageMode;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. The manual addView keeps root
    // as the inflated view, because attaching through inflate would return parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its ID.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so only one missing view is
    // ever reported. For example, if the toolbar is absent, the steps through refreshLayout pass,
    // the break leaves id at the toolbar ID, and the later views are never looked up.
    missingId: {
      id = AppResources.Id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.Id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so whatever that call checks runs before
      // ll_tab and the remaining IDs are looked up.
      LayoutMeHeaderBinding binding_layoutHeader = LayoutMeHeaderBinding.bind(layoutHeader);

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

      id = AppResources.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_close_teenage_mode;
      TextView tvCloseTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTeenageMode == null) {
        break missingId;
      }

      id = AppResources.Id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentMeBinding((LinearLayout) rootView, appBarLayout, binding_layoutHeader,
          llTab, llTeenageMode, paperTab, refreshLayout, toolbar, tvCloseTeenageMode, viewPager,
          viewStatus);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
