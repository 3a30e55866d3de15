/*
 * Holds the views of the travel home title layout: a banner pager, its drawable indicator, a
 * ViewPager2 and a TabLayout under a LinearLayout root. inflate builds the layout and hands its
 * root to bind. bind finds each child by ID in a fixed order and stops at the first one missing.
 * All four children are required, so a missing one ends in a NullPointerException rather than a
 * null field.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.media.mall.R;
import com.media.hvfp.mall.widget.banner.BannerViewPager;
import com.media.hvfp.mall.widget.banner.DrawableIndicator;

public final class LayoutTravelHomeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final ViewPager2 localVp;

  @NonNull
  public final TabLayout paperTab;

  public LayoutTravelHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banner, @NonNull DrawableIndicator indicator,
      @NonNull ViewPager2 localVp, @NonNull TabLayout paperTab) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.localVp = localVp;
    this.paperTab = paperTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_home_title, parent, false);
    // Attaching is a separate step from inflating, so with attachToParent true the parent must not
    // be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup. If the banner is found but indicatorView is not,
    // the break leaves id equal to R.id.indicatorView and the message names that entry.
    missingId: {
      id = R.id.home_banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.local_vp;
      ViewPager2 localVp = ViewBindings.findChildViewById(rootView, id);
      if (localVp == null) {
        break missingId;
      }

      id = R.id.paper_tab;
      TabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTravelHomeTitleBinding((LinearLayout) rootView, banner, indicator, localVp,
          paperTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
