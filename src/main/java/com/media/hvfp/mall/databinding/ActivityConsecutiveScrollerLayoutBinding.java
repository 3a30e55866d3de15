/*
 * Holds typed references to the views of the consecutive scroller layout, so callers don't repeat
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID and either returns a filled binding or throws. bind stores
 * the root twice, as rootView and as refreshLayout, so a binding made there holds one object in
 * both fields.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.media.mall.R;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConsecutiveScrollerLayoutBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  public ActivityConsecutiveScrollerLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView text,
      @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.tabLayout = tabLayout;
    this.text = text;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsecutiveScrollerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsecutiveScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // fit the parent while still returning the layout's own root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_consecutive_scroller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsecutiveScrollerLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class fails with ClassCastException
    // ahead of the missing-ID check.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    // id is set before each lookup, and break leaves the block at the first null. Afterwards id
    // therefore names the first missing view, and no later view is looked up.
    missingId: {
      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityConsecutiveScrollerLayoutBinding((SmartRefreshLayout) rootView,
          refreshLayout, scrollerLayout, tabLayout, text, viewPager);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
