/*
 * Holds typed references to the views of the activity_rural_travel_details layout, whose root is a
 * RelativeLayout. Callers either use one of the two inflate methods, which build the layout and
 * end in bind, or pass an already inflated root straight to bind. bind resolves thirteen child ids
 * in a fixed order. It either returns a binding whose fields are all non-null or throws on the
 * first id it cannot find. An instance keeps no state beyond these final view references.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.media.mall.AppResources;

public final class ActivityRuralTravelDetailsBinding implements ViewBinding {
  /**
   * The layout root that bind received and cast to RelativeLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up under the id cl, not under a name matching this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTravelCustom;

  @NonNull
  public final ImageView ivTravelShare;

  @NonNull
  public final RelativeLayout llTopBar;

  /**
   * Typed as the androidx ViewPager, so paging code must use that API rather than ViewPager2.
   */
  @NonNull
  public final ViewPager localVp;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Performs no checks of its own; only bind guarantees that every argument was actually found in
   * the layout.
   */
  public ActivityRuralTravelDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivTravelCustom,
      @NonNull ImageView ivTravelShare, @NonNull RelativeLayout llTopBar,
      @NonNull ViewPager localVp, @NonNull SlidingTabLayout paperTab, @NonNull TextView tvDistance,
      @NonNull TextView tvTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTravelCustom = ivTravelCustom;
    this.ivTravelShare = ivTravelShare;
    this.llTopBar = llTopBar;
    this.localVp = localVp;
    this.paperTab = paperTab;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRuralTravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuralTravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent only supplies layout params,
    // the inflater returns the layout's own root rather than parent, and the addView below
    // attaches it exactly once.
    View root = inflater.inflate(AppResources.Layout2.activity_rural_travel_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityRuralTravelDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported by name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the view that failed; for
      // example, if iv_bg is absent, id ends as AppResources.Id.iv_bg and the lookups from
      // iv_travel_custom on never run.
      id = AppResources.Id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.Id.cl;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.Id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.Id.iv_travel_custom;
      ImageView ivTravelCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelCustom == null) {
        break missingId;
      }

      id = AppResources.Id.iv_travel_share;
      ImageView ivTravelShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelShare == null) {
        break missingId;
      }

      id = AppResources.Id.ll_top_bar;
      RelativeLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = AppResources.Id.local_vp;
      ViewPager localVp = ViewBindings.findChildViewById(rootView, id);
      if (localVp == null) {
        break missingId;
      }

      id = AppResources.Id.paper_tab;
      SlidingTabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = AppResources.Id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // bind was given a root that is not a RelativeLayout.
      return new ActivityRuralTravelDetailsBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, collapsingToolbarLayout, ivBack, ivBg, ivTravelCustom, ivTravelShare,
          llTopBar, localVp, paperTab, tvDistance, tvTitle, viewStatus);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
