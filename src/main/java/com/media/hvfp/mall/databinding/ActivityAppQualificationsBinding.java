/*
 * Binds the four TextViews of the activity_app_qualifications layout, whose root is a
 * LinearLayout, into one object. inflate builds the layout and passes it to bind, which looks up
 * tv_four, tv_one, tv_second and tv_three in that order and throws at the first one that is
 * absent. The constructor only stores what bind found.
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

public final class ActivityAppQualificationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThree;

  public ActivityAppQualificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvSecond,
      @NonNull TextView tvThree) {
    this.root = rootView;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvSecond = tvSecond;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppQualificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the inflated root and not parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.activity_app_qualifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppQualificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups run in the order four, one, second, three, which decides what an error
      // reports: if both tv_one and tv_three are absent, only tv_one is named.
      id = AppResources.Id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = AppResources.Id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = AppResources.Id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = AppResources.Id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppQualificationsBinding((LinearLayout) rootView, tvFour, tvOne, tvSecond,
          tvThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
