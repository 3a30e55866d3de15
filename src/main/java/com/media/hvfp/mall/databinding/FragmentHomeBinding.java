/*
 * Gives typed access to the views of the fragment_home layout. Both inflate overloads build the
 * tree and pass its root to bind. bind finds the tab strip, the status view and the pager by id,
 * in that order, and constructs the binding only once all three are found. If one is absent, bind
 * throws a NullPointerException naming the first missing id, so a layout that matches only in part
 * never yields a binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.mall.AppResources;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager vpRecommend;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull SlidingTabLayout paperTab,
      @NonNull View viewStatus, @NonNull ViewPager vpRecommend) {
    this.rootView = rootView;
    this.paperTab = paperTab;
    this.viewStatus = viewStatus;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout params from
    // parent without being added to it. The root is added just below only when requested, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.Layout2.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.paper_tab;
      SlidingTabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = AppResources.Id.vp_recommend;
      ViewPager vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, paperTab, viewStatus, vpRecommend);
    }
    // getResourceName gives the full resource name, so a missing pager would produce "Missing
    // required view with ID: <package>:id/vp_recommend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
