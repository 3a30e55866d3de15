/*
 * Binds the fragment_collection_container layout, rooted at a ConsecutiveScrollerLayout, to typed
 * fields: a FrameLayout, five RadioButtons, a RadioGroup and a ConsecutiveViewPager. inflate
 * builds the tree and calls bind. bind finds each view by id in a fixed order and builds the
 * binding, or throws naming the first id not found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveViewPager;

public final class FragmentCollectionContainerBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final FrameLayout radioContainer;

  @NonNull
  public final RadioButton goodsRadio;

  @NonNull
  public final RadioButton recommendRadio;

  @NonNull
  public final RadioButton storeRadio;

  @NonNull
  public final RadioButton subjectRadio;

  @NonNull
  public final RadioButton travelRadio;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ConsecutiveViewPager pager;

  public FragmentCollectionContainerBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull FrameLayout radioContainer, @NonNull RadioButton goodsRadio,
      @NonNull RadioButton recommendRadio, @NonNull RadioButton storeRadio,
      @NonNull RadioButton subjectRadio, @NonNull RadioButton travelRadio,
      @NonNull RadioGroup tabGroup, @NonNull ConsecutiveViewPager pager) {
    this.rootView = rootView;
    this.radioContainer = radioContainer;
    this.goodsRadio = goodsRadio;
    this.recommendRadio = recommendRadio;
    this.storeRadio = storeRadio;
    this.subjectRadio = subjectRadio;
    this.travelRadio = travelRadio;
    this.tabGroup = tabGroup;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the tree joins parent through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.fragment_collection_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each view is found by id anywhere below the root, so whether the radio buttons sit inside
      // rg_tab or fl_rg does not matter here; only their presence and class do.
      id = AppResources.Id.fl_rg;
      FrameLayout radioContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioContainer == null) {
        break missingId;
      }

      // The five radio buttons are bound as separate fields in this order; if rb_store is missing,
      // id holds AppResources.Id.rb_store at the break, and the message names it even though two
      // buttons were found.
      id = AppResources.Id.rb_goods;
      RadioButton goodsRadio = ViewBindings.findChildViewById(rootView, id);
      if (goodsRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rb_recommend_person;
      RadioButton recommendRadio = ViewBindings.findChildViewById(rootView, id);
      if (recommendRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rb_store;
      RadioButton storeRadio = ViewBindings.findChildViewById(rootView, id);
      if (storeRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rb_subject;
      RadioButton subjectRadio = ViewBindings.findChildViewById(rootView, id);
      if (subjectRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rb_travel;
      RadioButton travelRadio = ViewBindings.findChildViewById(rootView, id);
      if (travelRadio == null) {
        break missingId;
      }

      id = AppResources.Id.rg_tab;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // This lookup must return a ConsecutiveViewPager; a plain ViewPager with the same id would
      // throw ClassCastException at this assignment.
      id = AppResources.Id.viewPager;
      ConsecutiveViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // ConsecutiveScrollerLayout.
      return new FragmentCollectionContainerBinding((ConsecutiveScrollerLayout) rootView,
          radioContainer, goodsRadio, recommendRadio, storeRadio, subjectRadio, travelRadio,
          tabGroup, pager);
    }
    // The message uses the resource name of the first missing id, not the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
