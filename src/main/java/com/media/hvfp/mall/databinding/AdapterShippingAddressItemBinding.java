/*
 * Binds one shipping-address list row. inflate creates the layout and hands its root to bind,
 * which looks up ten named children in a fixed order and stops at the first one not found. When
 * all are present it builds the binding with the root cast to ConstraintLayout; otherwise it
 * throws with the failed id's resource name. Fields are final and assigned once in the
 * constructor, so the object is a fixed set of view references with no further state.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class AdapterShippingAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvDeleteAddress;

  @NonNull
  public final TextView tvModifyAddress;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final View viewAddressLine;

  @NonNull
  public final View viewBottomLine;

  /**
   * Takes every view already resolved and does no lookups or checks of its own, so callers that
   * build it directly must supply views from the matching layout.
   */
  public AdapterShippingAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDetails, @NonNull TextView tvCopyAddress,
      @NonNull TextView tvDefaultAddress, @NonNull TextView tvDeleteAddress,
      @NonNull TextView tvModifyAddress, @NonNull TextView tvUserInfo,
      @NonNull View viewAddressLine, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.selectAddress = selectAddress;
    this.tvAddress = tvAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvCopyAddress = tvCopyAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvModifyAddress = tvModifyAddress;
    this.tvUserInfo = tvUserInfo;
    this.viewAddressLine = viewAddressLine;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(AppResources.Layout2.adapter_shipping_address_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShippingAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order from select_address to view_bottom_line, and if several views are
    // missing only the earliest is reported; with both tv_copy_address and tv_user_info absent,
    // the message names tv_copy_address.
    missingId: {
      id = AppResources.Id.select_address;
      ImageView selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address_details;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = AppResources.Id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_default_address;
      TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_delete_address;
      TextView tvDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_modify_address;
      TextView tvModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = AppResources.Id.view_address_line;
      View viewAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new AdapterShippingAddressItemBinding((ConstraintLayout) rootView, selectAddress,
          tvAddress, tvAddressDetails, tvCopyAddress, tvDefaultAddress, tvDeleteAddress,
          tvModifyAddress, tvUserInfo, viewAddressLine, viewBottomLine);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
