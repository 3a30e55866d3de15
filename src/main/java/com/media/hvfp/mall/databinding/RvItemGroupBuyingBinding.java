/*
 * Binds three text views of an item layout whose root is a RelativeLayout. inflate creates the
 * tree from the layout resource and passes its root to bind. bind finds tv_name, tv_package and
 * tv_time in that order and builds the binding from them, or throws naming the first id it could
 * not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemGroupBuyingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvTime;

  /**
   * Keeps the references unchecked; bind is what ensures each one is non-null.
   */
  public RvItemGroupBuyingBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPackage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGroupBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs. Attaching
    // afterwards through addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_group_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGroupBuyingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A null result exits the block with id naming the failed lookup. For example, a tree without
    // tv_package fails on it, and tv_time is never looked up.
    missingId: {
      id = AppResources.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
      // another view type.
      return new RvItemGroupBuyingBinding((RelativeLayout) rootView, tvName, tvPackage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
