/*
 * Binds the item_calendar layout, a LinearLayout root holding four TextViews, to final fields.
 * Both inflate overloads end in bind, which looks up tv_date, tv_price, tv_select and tv_week in
 * that order. A layout missing any of them therefore fails as soon as it is inflated, with a
 * NullPointerException naming the first absent id.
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

import com.media.mall.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvWeek;

  public ItemCalendarBinding(@NonNull LinearLayout root, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvSelect, @NonNull TextView tvWeek) {
    this.root = root;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvSelect = tvSelect;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false, and addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type shows up as a
      // ClassCastException, not as the missing-id error.
      return new ItemCalendarBinding((LinearLayout) rootView, tvDate, tvPrice, tvSelect, tvWeek);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tv_week, so the
    // message reads as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
