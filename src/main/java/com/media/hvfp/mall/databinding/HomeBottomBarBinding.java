/*
 * Binds the home bottom bar layout, whose FrameLayout root holds a RadioGroup and four
 * VerticalRadioButton views with ids named first, second, fourth and fifth. inflate reads
 * AppResources.Layout2.home_bottom_bar and passes the root to bind. bind resolves the buttons and
 * then the group, and either returns a binding or throws an exception naming the first missing id.
 * Callers reach the buttons through the fields, with no further lookups.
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
import com.media.hvfp.mall.widget.view.VerticalRadioButton;

@SuppressWarnings("ALL")
public final class HomeBottomBarBinding implements ViewBinding {
  /**
   * getRoot returns this with its FrameLayout type, and bind casts the given root to FrameLayout,
   * unlike the LinearLayout roots of the other bindings.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VerticalRadioButton fifthButton;

  @NonNull
  public final VerticalRadioButton firstButton;

  @NonNull
  public final VerticalRadioButton fourthButton;

  @NonNull
  public final VerticalRadioButton secondButton;

  @NonNull
  public final RadioGroup tabGroup;

  public HomeBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalRadioButton fifthButton, @NonNull VerticalRadioButton firstButton,
      @NonNull VerticalRadioButton fourthButton, @NonNull VerticalRadioButton secondButton,
      @NonNull RadioGroup tabGroup) {
    this.rootView = rootView;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.home_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomBarBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the listed order: fifth, first, fourth, second, then the group. When
      // several views are absent, the one reported is the first missing in this order.
      id = AppResources.Id.rb_fifth;
      VerticalRadioButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = AppResources.Id.rb_first;
      VerticalRadioButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = AppResources.Id.rb_fourth;
      VerticalRadioButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = AppResources.Id.rb_second;
      VerticalRadioButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = AppResources.Id.rg_home;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, fifth before first. Swapping two
      // VerticalRadioButton arguments would still compile but would bind the wrong views.
      return new HomeBottomBarBinding((FrameLayout) rootView, fifthButton, firstButton, fourthButton,
          secondButton, tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
