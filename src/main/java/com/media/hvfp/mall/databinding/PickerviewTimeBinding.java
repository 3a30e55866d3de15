/*
 * Binds a time-picker layout of six WheelView wheels for year, month, day, hour, minute and
 * second, plus the LinearLayout that holds them. It uses the same wheel and container ids as
 * PickerviewCustomTimeBinding but has no cancel or finish views. The inflate methods build the
 * tree from the layout resource and pass it to bind. bind checks the seven children in
 * alphabetical order of their ids and throws naming the first absent one, so a binding it returns
 * has every field set.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.pickview.wheelview.WheelView;

public final class PickerviewTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelView dayPicker;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final WheelView minPicker;

  @NonNull
  public final WheelView monthPicker;

  @NonNull
  public final WheelView secondPicker;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final WheelView yearPicker;

  public PickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayPicker,
      @NonNull WheelView hourPicker, @NonNull WheelView minPicker, @NonNull WheelView monthPicker,
      @NonNull WheelView secondPicker, @NonNull LinearLayout timePickerLayout,
      @NonNull WheelView yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minPicker = minPicker;
    this.monthPicker = monthPicker;
    this.secondPicker = secondPicker;
    this.timePickerLayout = timePickerLayout;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout parameters are not resolved, and the view
    // remains detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here supplies layout parameters only. When attachToParent is true, parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(AppResources.Layout2.pickerview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Because id is updated before each lookup, the name in the message is always the first child
    // in this order that is absent. For example, if month and year are both missing, the break
    // comes at month, and year is never searched.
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

      // timepicker is the inner container LinearLayout, found like the wheels. It is distinct from
      // the root, which is cast separately below.
      id = AppResources.Id.timepicker;
      LinearLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.year;
      WheelView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Five of the seven child arguments are WheelView, so a swap still compiles but binds the
      // wrong wheel. The order must follow the constructor's parameters. The root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new PickerviewTimeBinding((LinearLayout) rootView, dayPicker, hourPicker, minPicker,
          monthPicker, secondPicker, timePickerLayout, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
