/*
 * Inflates a layout with a FrameLayout root and binds three required descendants, a RecyclerView
 * and two TextViews, to final fields. inflate hands the inflated root to bind, which checks the
 * three IDs in order and throws on the first one absent, so an instance exists only once all three
 * are found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivityGoodsExpressDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final TextView tvCopyExpressNo;

  @NonNull
  public final TextView tvExpressName;

  public ActivityGoodsExpressDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvExpress, @NonNull TextView tvCopyExpressNo,
      @NonNull TextView tvExpressName) {
    this.rootView = rootView;
    this.rvExpress = rvExpress;
    this.tvCopyExpressNo = tvCopyExpressNo;
    this.tvExpressName = tvExpressName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsExpressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsExpressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root instead of the parent; attachment,
    // when asked for, happens just below.
    View root = inflater.inflate(AppResources.Layout2.activity_goods_express_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsExpressDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in order rv_express, tv_copy_express_no, tv_express_name; if the first two are
      // found and the third is not, id still holds tv_express_name when the block is left.
      id = AppResources.Id.rv_express;
      RecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_copy_express_no;
      TextView tvCopyExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyExpressNo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityGoodsExpressDetailsBinding((FrameLayout) rootView, rvExpress,
          tvCopyExpressNo, tvExpressName);
    }
    // The resource name rather than the raw integer goes into the NullPointerException message, so
    // the missing view can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
