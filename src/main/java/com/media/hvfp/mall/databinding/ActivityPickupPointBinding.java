/*
 * Binds the activity_pickup_point layout's confirm container, address list and confirm button to
 * typed final fields. inflate builds the layout and passes its root to bind. bind resolves the
 * three ids in order, and a missing id makes it throw with that id's name instead of returning a
 * binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.R;

public final class ActivityPickupPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final RecyclerView addressList;

  /**
   * Typed as MaterialButton although its id is tv_confirm; bind expects that view type for this
   * id.
   */
  @NonNull
  public final MaterialButton confirmButton;

  public ActivityPickupPointBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout confirmLayout, @NonNull RecyclerView addressList,
      @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.addressList = addressList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent, when given, only
    // supplies layout params, and attaching happens through addView with a non-null parent.
    View root = inflater.inflate(R.layout.activity_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If fl_confirm exists but rv_address is missing, id is left at rv_address and that name
      // appears in the exception.
      id = R.id.fl_confirm;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all three views exist. The layout root must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityPickupPointBinding((RelativeLayout) rootView, confirmLayout, addressList,
          confirmButton);
    }
    // Builds the message from the id's resource name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
