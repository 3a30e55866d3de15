/*
 * Gives typed access to the travel-orders activity layout: a LinearLayout root with back and
 * search images, a sliding tab strip, a title, a status view and a ViewPager. inflate builds the
 * layout detached and hands its root to bind. bind checks the six children in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.mall.AppResources;

public final class ActivityTravelOrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final TextView title;

  @NonNull
  public final View statusView;

  @NonNull
  public final ViewPager orderPager;

  /**
   * The parameter order matches the order of the lookups in bind, which is the only place here
   * that calls this constructor.
   */
  public ActivityTravelOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView searchImage,
      @NonNull SlidingTabLayout paperTab, @NonNull TextView title, @NonNull View statusView,
      @NonNull ViewPager orderPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.paperTab = paperTab;
    this.title = title;
    this.statusView = statusView;
    this.orderPager = orderPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than the parent; attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.activity_travel_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id set to the view
    // that was not found.
    missingId: {
      id = AppResources.Id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = AppResources.Id.paper_tab;
      // The lookup result is cast to SlidingTabLayout at this assignment, so the view under this
      // id must be that class or a subclass.
      SlidingTabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Example: if the five earlier views are present but this one is not, id stays vp_order, and
      // the error reports that resource.
      id = AppResources.Id.vp_order;
      ViewPager orderPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after every child
      // lookup has succeeded.
      return new ActivityTravelOrdersBinding((LinearLayout) rootView, backImage, searchImage,
          paperTab, title, statusView, orderPager);
    }
    // The resource name is resolved only on the failure path, so successful binds never pay for
    // the string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
