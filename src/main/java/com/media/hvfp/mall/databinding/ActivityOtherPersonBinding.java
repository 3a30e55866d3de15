/*
 * Binds the views of the activity_other_person layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child id in a fixed order, wraps the header and title bar subtrees
 * in their own binding types, and hands everything to the constructor. A binding exists only when
 * every id resolves; otherwise bind throws, naming the first id it could not find. getRoot returns
 * the FrameLayout that bind received.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.media.mall.R;

public final class ActivityOtherPersonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding object built from the layout_header view, not the raw view itself.
   */
  @NonNull
  public final LayoutOtherPersonHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Binding object built from the title_bar view.
   */
  @NonNull
  public final LayoutMeTitleBarBinding titleBarBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final View topView;

  /**
   * Only stores views that were already resolved and does no lookup or checking, so any caller
   * other than bind must supply matching views itself.
   */
  public ActivityOtherPersonBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutOtherPersonHeaderBinding headerBinding, @NonNull LinearLayout topBarLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull LayoutMeTitleBarBinding titleBarBinding,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager, @NonNull View placeholderView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    this.topBarLayout = topBarLayout;
    this.tabLayout = tabLayout;
    this.titleBarBinding = titleBarBinding;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.placeholderView = placeholderView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater build the root's layout params from it, and
    // the attach request is honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_other_person, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if appbar_layout is found but collapsing_toolbar_layout is not, the break
      // leaves id at collapsing_toolbar_layout, and that is the name in the exception.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding type before moving on to the next id.
      LayoutOtherPersonHeaderBinding headerBinding = LayoutOtherPersonHeaderBinding.bind(headerView);

      id = R.id.layout_top_bar;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.paper_tab;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      LayoutMeTitleBarBinding titleBarBinding = LayoutMeTitleBarBinding.bind(titleBarView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the layout root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityOtherPersonBinding((FrameLayout) rootView, appBarLayout,
          collapsingToolbar, headerBinding, topBarLayout, tabLayout, titleBarBinding, toolbar,
          viewPager, placeholderView, topView);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
