/*
 * Binds a layout holding a RelativeLayout indicator area and a ViewPager2 into one typed object.
 * inflate does not create a separate root: it puts the layout's views straight into a
 * caller-supplied parent and binds that parent. As a result, rootView is the container the views
 * were added to.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.media.mall.AppResources;

public final class BvpLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public BvpLayoutBinding(@NonNull View rootView, @NonNull RelativeLayout indicatorLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views have nowhere else to go, so a null parent is rejected with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated content to parent, so the
    // indicator and pager become its descendants.
    inflater.inflate(AppResources.Layout2.bvp_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BvpLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it.
    int id;
    missingId: {
      id = AppResources.Id.bvp_layout_indicator;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = AppResources.Id.vp_main;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container can serve as the root.
      return new BvpLayoutBinding(rootView, indicatorLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
