/*
 * Gives typed access to the travel-list activity layout: a LinearLayout root with a back image, a
 * calendar widget, four RecyclerViews, two TextViews and a status view. inflate creates the layout
 * without attaching it and then calls bind. bind finds each child by id in declaration order and
 * either builds the binding with every field set or throws for the first view it cannot find. The
 * lookup order, constructor parameters and fields must stay aligned when the layout changes.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.necer.calendar.NCalendar;

/**
 * Nothing is looked up lazily; every field is set once in the constructor and stays final.
 */
public final class ActivityTravelListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final NCalendar calendar;

  @NonNull
  public final RecyclerView baotuanList;

  @NonNull
  public final RecyclerView fujinList;

  @NonNull
  public final RecyclerView pintuanList;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView saixuanText;

  @NonNull
  public final View statusView;

  public ActivityTravelListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull NCalendar calendar,
      @NonNull RecyclerView baotuanList, @NonNull RecyclerView fujinList,
      @NonNull RecyclerView pintuanList, @NonNull RecyclerView tabList,
      @NonNull TextView dataText, @NonNull TextView saixuanText, @NonNull View statusView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.calendar = calendar;
    this.baotuanList = baotuanList;
    this.fujinList = fujinList;
    this.pintuanList = pintuanList;
    this.tabList = tabList;
    this.dataText = dataText;
    this.saixuanText = saixuanText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would make inflate return
    // the parent, and bind would then receive the wrong root.
    View root = inflater.inflate(AppResources.Layout2.activity_travel_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so that combination requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.Id.iv_back;
      // The result is cast to AppCompatImageView at this assignment, so a plain view of another
      // class under this id throws ClassCastException.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.Id.miui9Calendar;
      // The calendar is a third-party widget type, so the layout must declare exactly that class
      // or a subclass under this id.
      NCalendar calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_baotuan;
      // The four RecyclerViews are checked in the order baotuan, fujin, pintuan, tab; if several
      // are missing, only the first one in that order is reported.
      RecyclerView baotuanList = ViewBindings.findChildViewById(rootView, id);
      if (baotuanList == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_fujin;
      RecyclerView fujinList = ViewBindings.findChildViewById(rootView, id);
      if (fujinList == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_pintuan;
      RecyclerView pintuanList = ViewBindings.findChildViewById(rootView, id);
      if (pintuanList == null) {
        break missingId;
      }

      id = AppResources.Id.rlv_tab;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_data;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_saixuan;
      TextView saixuanText = ViewBindings.findChildViewById(rootView, id);
      if (saixuanText == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      // Bound as a plain View, so this lookup fails only when the id is absent, never because of
      // its class.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type passes every lookup but
      // fails at this cast.
      return new ActivityTravelListBinding((LinearLayout) rootView, backImage, calendar,
          baotuanList, fujinList, pintuanList, tabList, dataText, saixuanText, statusView);
    }
    // id keeps the value from the last lookup attempted, which is the missing one, for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
