/*
 * Wraps the store page's banner layout, a FrameLayout holding a BannerViewPager from the app's
 * widget package, behind typed fields. inflate creates the tree and bind finds the pager,
 * returning the binding or throwing with the missing view's resource name.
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

import com.media.mall.R;
import com.media.hvfp.mall.widget.banner.BannerViewPager;

/**
 * Banner layout of store page
 */
public final class LayoutStoreBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  public LayoutStoreBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout is what comes back; the caller attaches by
    // passing attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Single lookup: if home_banner is absent, the break leaves id set to it for the message
      // below.
      id = R.id.home_banner;
      BannerViewPager bannerPager = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutStoreBannerBinding((FrameLayout) rootView, bannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
