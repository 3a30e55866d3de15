/*
 * Exposes the views of the dialog_select_theme layout, whose root is a LinearLayout, as typed
 * fields: one RadioGroup, three RadioButtons and one TextView. inflate builds the view tree and
 * hands its root to bind. bind finds each child by ID in a fixed order and constructs the binding
 * only when all five are present. Nothing here reads or sets the selection; callers use the group
 * and the buttons through the public fields.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogSelectThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgAppTheme;

  @NonNull
  public final RadioButton rgSystemTheme;

  @NonNull
  public final RadioButton rgThemeDark;

  @NonNull
  public final RadioButton rgThemeLight;

  @NonNull
  public final TextView tvDone;

  public DialogSelectThemeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgAppTheme,
      @NonNull RadioButton rgSystemTheme, @NonNull RadioButton rgThemeDark,
      @NonNull RadioButton rgThemeLight, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.rgAppTheme = rgAppTheme;
    this.rgSystemTheme = rgSystemTheme;
    this.rgThemeDark = rgThemeDark;
    this.rgThemeLight = rgThemeLight;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the root is not attached, so the inflater builds layout
    // params for the root that match the parent's type. Attaching is done separately, and parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.dialog_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = AppResources.Id.rg_app_theme;
      // findChildViewById is generic, so the type check happens at this assignment. A view under
      // rg_app_theme that is not a RadioGroup fails with ClassCastException here rather than
      // producing null.
      RadioGroup rgAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgAppTheme == null) {
        break missingId;
      }

      id = AppResources.Id.rg_system_theme;
      // The buttons are searched from the root, not from inside rgAppTheme, so each lookup
      // succeeds wherever the button sits below the root. Nothing here checks that the buttons
      // belong to that group.
      RadioButton rgSystemTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgSystemTheme == null) {
        break missingId;
      }

      id = AppResources.Id.rg_theme_dark;
      RadioButton rgThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (rgThemeDark == null) {
        break missingId;
      }

      id = AppResources.Id.rg_theme_light;
      RadioButton rgThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (rgThemeLight == null) {
        break missingId;
      }

      id = AppResources.Id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSelectThemeBinding((LinearLayout) rootView, rgAppTheme, rgSystemTheme,
          rgThemeDark, rgThemeLight, tvDone);
    }
    // If only tv_done is missing, the four earlier lookups pass and the message ends in
    // ":id/tv_done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
