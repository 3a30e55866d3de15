/*
 * Binds the fragment_local layout: a LinearLayout root with an ImageView, a ViewPager, a
 * SlidingTabLayout and a status view. inflate builds the tree and passes the root to bind, which
 * looks the four views up in that order and builds the binding only if all of them exist. The
 * first id not found is named in a NullPointerException, and once one lookup fails the later ids
 * are not checked.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.mall.AppResources;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager localVp;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the views unchecked, in the order root, image, pager, tabs, status; bind is the caller
   * that guarantees each one is non-null.
   */
  public FragmentLocalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ViewPager localVp, @NonNull SlidingTabLayout paperTab, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.localVp = localVp;
    this.paperTab = paperTab;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added below when requested, and a null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(AppResources.Layout2.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // For example, if local_vp is absent, bind stops after iv_search and throws naming local_vp;
      // paper_tab and view_status are then never searched.
      return new FragmentLocalBinding((LinearLayout) rootView, ivSearch, localVp, paperTab,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
