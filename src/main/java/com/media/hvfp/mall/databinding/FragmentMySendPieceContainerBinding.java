/*
 * Wraps the inflated fragment_my_send_piece_container layout, rooted in a
 * ConsecutiveScrollerLayout, and holds three required children: a FrameLayout, a RadioGroup and a
 * ConsecutiveViewPager. Both inflate overloads route through bind. bind resolves the children in
 * that fixed order and stops at the first one that is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveViewPager;

public final class FragmentMySendPieceContainerBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  public FragmentMySendPieceContainerBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RadioGroup radioGroup,
      @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySendPieceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySendPieceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The root is inflated unattached so that bind receives the layout root itself. When
    // attachToRoot is true, the caller must pass a parent, and the root is then added to it.
    View root = inflater.inflate(AppResources.Layout2.fragment_my_send_piece_container, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySendPieceContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if fl_rg is found but rg_tab is not, the message names rg_tab and viewPager is
    // never searched.
    missingId: {
      id = AppResources.Id.fl_rg;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rg_tab;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = AppResources.Id.viewPager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConsecutiveScrollerLayout. Any other
      // root type throws ClassCastException, and only after all three children were found.
      return new FragmentMySendPieceContainerBinding((ConsecutiveScrollerLayout) rootView,
          frameLayout, radioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
