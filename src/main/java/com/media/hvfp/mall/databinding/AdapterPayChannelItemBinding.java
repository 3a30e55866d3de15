/*
 * Wraps one pay-channel list row. The one-argument inflate calls the three-argument inflate, which
 * hands the inflated root to bind, and bind resolves the three child views by id and passes them
 * with the root to the constructor. Every field is final and set once, so a binding instance keeps
 * the same views for its whole life and holds no other state.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class AdapterPayChannelItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChannelSelect;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayChannelName;

  public AdapterPayChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChannelSelect, @NonNull ImageView ivPayIcon,
      @NonNull TextView tvPayChannelName) {
    this.rootView = rootView;
    this.ivChannelSelect = ivChannelSelect;
    this.ivPayIcon = ivPayIcon;
    this.tvPayChannelName = tvPayChannelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params are built for it, while attaching
    // is left to the explicit addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.adapter_pay_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayChannelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.Id.iv_channel_select;
      ImageView ivChannelSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelSelect == null) {
        break missingId;
      }

      id = AppResources.Id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = AppResources.Id.tv_pay_channel_name;
      TextView tvPayChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannelName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it runs only after all three
      // children are found.
      return new AdapterPayChannelItemBinding((RelativeLayout) rootView, ivChannelSelect, ivPayIcon,
          tvPayChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
