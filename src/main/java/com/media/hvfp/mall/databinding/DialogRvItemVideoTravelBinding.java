/*
 * Gives typed access to the dialog_rv_item_video_travel layout: five text views for date,
 * location, sale count, tag and title, plus a plain View, all under a ConstraintLayout root.
 * Building goes from inflate to bind. bind searches the root for the six ids in a fixed order and
 * constructs the binding only when every lookup succeeds. On the first failure it throws a
 * NullPointerException carrying that view's resource name.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class DialogRvItemVideoTravelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so a widget of any type with this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  public DialogRvItemVideoTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvSaleNum,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvSaleNum = tvSaleNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRvItemVideoTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRvItemVideoTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below only when asked, which keeps root
    // pointing at the layout's top view for bind.
    View root = inflater.inflate(AppResources.Layout2.dialog_rv_item_video_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRvItemVideoTravelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both tv_date and tv_title are
      // absent, the message names tv_date because it is checked first.
      id = AppResources.Id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.Id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_num;
      TextView tvSaleNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new DialogRvItemVideoTravelBinding((ConstraintLayout) rootView, tvDate, tvLocation,
          tvSaleNum, tvTag, tvTitle, viewLine);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name the message
    // can show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
