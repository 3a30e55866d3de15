/*
 * Binds an options-picker layout: three WheelView wheels and the LinearLayout that contains them,
 * under a LinearLayout root. The inflate methods create the tree from the layout resource and pass
 * the root to bind. bind finds options1, options2, options3 and then optionspicker in that order.
 * It returns a binding only if all four are present, and otherwise throws naming the first one
 * missing.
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

public final class PickerviewOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelView options1Picker;

  @NonNull
  public final WheelView options2Picker;

  @NonNull
  public final WheelView options3Picker;

  @NonNull
  public final LinearLayout optionsPickerLayout;

  public PickerviewOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1Picker, @NonNull WheelView options2Picker,
      @NonNull WheelView options3Picker, @NonNull LinearLayout optionsPickerLayout) {
    this.rootView = rootView;
    this.options1Picker = options1Picker;
    this.options2Picker = options2Picker;
    this.options3Picker = options3Picker;
    this.optionsPickerLayout = optionsPickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must attach getRoot() somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply layout parameters without attaching the view. A later
    // addView runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.pickerview_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewOptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is set before every lookup. For example, if options1 and options2 exist but options3 does
    // not, the break leaves id at options3, and optionspicker is never looked up.
    missingId: {
      // The lookup result is typed as WheelView. A view of another type under this id throws
      // ClassCastException on assignment.
      id = AppResources.Id.options1;
      WheelView options1Picker = ViewBindings.findChildViewById(rootView, id);
      if (options1Picker == null) {
        break missingId;
      }

      id = AppResources.Id.options2;
      WheelView options2Picker = ViewBindings.findChildViewById(rootView, id);
      if (options2Picker == null) {
        break missingId;
      }

      id = AppResources.Id.options3;
      WheelView options3Picker = ViewBindings.findChildViewById(rootView, id);
      if (options3Picker == null) {
        break missingId;
      }

      id = AppResources.Id.optionspicker;
      LinearLayout optionsPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsPickerLayout == null) {
        break missingId;
      }

      // The three wheel arguments share one type, so their order is what ties options1, options2
      // and options3 to the matching fields. Reordering them compiles silently. The root must be a
      // LinearLayout for the cast to succeed.
      return new PickerviewOptionsBinding((LinearLayout) rootView, options1Picker, options2Picker,
          options3Picker, optionsPickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
