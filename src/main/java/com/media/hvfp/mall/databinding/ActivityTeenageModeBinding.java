/*
 * Gives typed access to the teenage-mode activity layout: a FrameLayout root and fifteen required
 * children (a separated code input, three LinearLayouts, a RelativeLayout, two MaterialButtons,
 * five TextViews and three plain Views). inflate creates the layout detached and delegates to
 * bind. bind resolves the ids one by one in a fixed order, and the constructor takes the views in
 * that same order. Adding a view means changing the field, the constructor parameter and
 * assignment, and a lookup step together, or the arguments shift out of place.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.verfycode.SeparatedEditText;

public final class ActivityTeenageModeBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SeparatedEditText editUnderline;

  @NonNull
  public final LinearLayout inputPasswordLayout;

  @NonNull
  public final LinearLayout teenageStrOneLayout;

  @NonNull
  public final LinearLayout teenageStrTwoLayout;

  @NonNull
  public final RelativeLayout teenageModeLayout;

  @NonNull
  public final MaterialButton inputPasswordConfirm;

  @NonNull
  public final MaterialButton openTeenageModeButton;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView teenageStrOne;

  @NonNull
  public final TextView teenageStrThree;

  @NonNull
  public final TextView teenageStrTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View dot;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  /**
   * Stores the arguments without checking them; only bind guarantees that each one was found.
   * Direct callers must keep this exact parameter order, since several neighbouring parameters
   * share a type and a swap still compiles.
   */
  public ActivityTeenageModeBinding(@NonNull FrameLayout rootView,
      @NonNull SeparatedEditText editUnderline, @NonNull LinearLayout inputPasswordLayout,
      @NonNull LinearLayout teenageStrOneLayout, @NonNull LinearLayout teenageStrTwoLayout,
      @NonNull RelativeLayout teenageModeLayout, @NonNull MaterialButton inputPasswordConfirm,
      @NonNull MaterialButton openTeenageModeButton, @NonNull TextView passwordTitle,
      @NonNull TextView teenageStrOne, @NonNull TextView teenageStrThree,
      @NonNull TextView teenageStrTwo, @NonNull TextView title, @NonNull View dot,
      @NonNull View dotThree, @NonNull View dotTwo) {
    this.rootView = rootView;
    this.editUnderline = editUnderline;
    this.inputPasswordLayout = inputPasswordLayout;
    this.teenageStrOneLayout = teenageStrOneLayout;
    this.teenageStrTwoLayout = teenageStrTwoLayout;
    this.teenageModeLayout = teenageModeLayout;
    this.inputPasswordConfirm = inputPasswordConfirm;
    this.openTeenageModeButton = openTeenageModeButton;
    this.passwordTitle = passwordTitle;
    this.teenageStrOne = teenageStrOne;
    this.teenageStrThree = teenageStrThree;
    this.teenageStrTwo = teenageStrTwo;
    this.title = title;
    this.dot = dot;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind requires; when
    // attachToParent is true, the view is added afterwards and parent must not be null.
    View root = inflater.inflate(AppResources.Layout2.activity_teenage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id pointing at the view
    // that was not found, and the code after the block can report it.
    missingId: {
      id = AppResources.Id.edit_underline;
      // The generic lookup result is cast at this assignment, so the view with this id must be a
      // SeparatedEditText or a subclass, or a ClassCastException is thrown.
      SeparatedEditText editUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editUnderline == null) {
        break missingId;
      }

      // Example: if edit_underline is found but this id is not, the break leaves id set to
      // ll_input_password, and the exception names that resource instead of a later one.
      id = AppResources.Id.ll_input_password;
      LinearLayout inputPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLayout == null) {
        break missingId;
      }

      id = AppResources.Id.ll_teenage_str_one;
      LinearLayout teenageStrOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenageStrOneLayout == null) {
        break missingId;
      }

      id = AppResources.Id.ll_teenage_str_two;
      LinearLayout teenageStrTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenageStrTwoLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_teenage_mode;
      RelativeLayout teenageModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenageModeLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_input_password_confirm;
      // Both buttons are typed as MaterialButton, so a layout that declares a different view class
      // for either id fails with ClassCastException rather than the missing-view error.
      MaterialButton inputPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordConfirm == null) {
        break missingId;
      }

      id = AppResources.Id.tv_open_teenage_mode;
      MaterialButton openTeenageModeButton = ViewBindings.findChildViewById(rootView, id);
      if (openTeenageModeButton == null) {
        break missingId;
      }

      id = AppResources.Id.tv_password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_teenage_str_one;
      TextView teenageStrOne = ViewBindings.findChildViewById(rootView, id);
      if (teenageStrOne == null) {
        break missingId;
      }

      id = AppResources.Id.tv_teenage_str_three;
      TextView teenageStrThree = ViewBindings.findChildViewById(rootView, id);
      if (teenageStrThree == null) {
        break missingId;
      }

      id = AppResources.Id.tv_teenage_str_two;
      TextView teenageStrTwo = ViewBindings.findChildViewById(rootView, id);
      if (teenageStrTwo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The three dot views are bound as plain View, so any view class under these ids passes the
      // lookup.
      id = AppResources.Id.view_dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = AppResources.Id.view_dot_three;
      View dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = AppResources.Id.view_dot_two;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root must be a FrameLayout
      // for this cast to succeed.
      return new ActivityTeenageModeBinding((FrameLayout) rootView, editUnderline,
          inputPasswordLayout, teenageStrOneLayout, teenageStrTwoLayout, teenageModeLayout,
          inputPasswordConfirm, openTeenageModeButton, passwordTitle, teenageStrOne,
          teenageStrThree, teenageStrTwo, title, dot, dotThree, dotTwo);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the resource precisely; the lookup itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
