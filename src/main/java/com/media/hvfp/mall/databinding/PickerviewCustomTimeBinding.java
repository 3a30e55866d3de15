/*
 * Binds a time-picker layout: six WheelView wheels for year, month, day, hour, minute and second,
 * the LinearLayout that holds them, and cancel and finish text views. The inflate methods build
 * the tree from the layout resource and hand the root to bind. bind looks up all nine children in
 * alphabetical order of their ids rather than by time unit, and it throws naming the first one
 * missing. The constructor takes its arguments in that same order.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.pickview.wheelview.WheelView;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelView dayPicker;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final WheelView minPicker;

  @NonNull
  public final WheelView monthPicker;

  @NonNull
  public final WheelView secondPicker;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final TextView finishView;

  @NonNull
  public final WheelView yearPicker;

  public PickerviewCustomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dayPicker, @NonNull WheelView hourPicker, @NonNull TextView cancelView,
      @NonNull WheelView minPicker, @NonNull WheelView monthPicker,
      @NonNull WheelView secondPicker, @NonNull LinearLayout timePickerLayout,
      @NonNull TextView finishView, @NonNull WheelView yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.cancelView = cancelView;
    this.minPicker = minPicker;
    this.monthPicker = monthPicker;
    this.secondPicker = secondPicker;
    this.timePickerLayout = timePickerLayout;
    this.finishView = finishView;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(AppResources.Layout2.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each id is stored before its lookup, so the message names the first absent child. For
    // example, if only tv_finish is missing, the seven lookups before it succeed, id ends as
    // tv_finish, and year is never searched.
    missingId: {
      id = AppResources.Id.day;
      WheelView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = AppResources.Id.hour;
      WheelView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      // The iv_cancel view is read as a TextView. If the layout puts a view of an unrelated type
      // under this id, the assignment throws ClassCastException rather than breaking out.
      id = AppResources.Id.iv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = AppResources.Id.min;
      WheelView minPicker = ViewBindings.findChildViewById(rootView, id);
      if (minPicker == null) {
        break missingId;
      }

      id = AppResources.Id.month;
      WheelView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = AppResources.Id.second;
      WheelView secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      // This lookup is the container LinearLayout, not a wheel. It is bound separately from the
      // root, which is another LinearLayout.
      id = AppResources.Id.timepicker;
      LinearLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.tv_finish;
      TextView finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = AppResources.Id.year;
      WheelView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Six of the arguments are WheelView, so swapping two of them still compiles but binds the
      // wrong wheel to a field. Keep this order aligned with the constructor's parameters.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, dayPicker, hourPicker,
          cancelView, minPicker, monthPicker, secondPicker, timePickerLayout, finishView,
          yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
