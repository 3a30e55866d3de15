/*
 * Wraps the activity_label_subject layout: a FrameLayout root plus a SlidingTabLayout, two
 * TextViews, a MaterialButton and a ViewPager found by id. Either inflate path detaches nothing
 * and ends in bind, which fills all five fields or throws for the first id it cannot find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class ActivityLabelSubjectBinding implements ViewBinding {
  /**
   * bind casts its root to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A SlidingTabLayout from the flyco tab library; bind fails with ClassCastException if the view
   * with this id is of another class.
   */
  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final MaterialButton tvSendSubject;

  @NonNull
  public final ViewPager vpSubject;

  public ActivityLabelSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull SlidingTabLayout paperTab, @NonNull TextView tvHot, @NonNull TextView tvLabel,
      @NonNull MaterialButton tvSendSubject, @NonNull ViewPager vpSubject) {
    this.rootView = rootView;
    this.paperTab = paperTab;
    this.tvHot = tvHot;
    this.tvLabel = tvLabel;
    this.tvSendSubject = tvSendSubject;
    this.vpSubject = vpSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a given parent only supplies layout params.
    View root = inflater.inflate(AppResources.Layout2.activity_label_subject, parent, false);
    // When this is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups follow field order (paper_tab through vp_subject). A null breaks to the throw, and
    // no views after it are checked.
    missingId: {
      id = AppResources.Id.paper_tab;
      SlidingTabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = AppResources.Id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = AppResources.Id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_send_subject;
      MaterialButton tvSendSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSubject == null) {
        break missingId;
      }

      id = AppResources.Id.vp_subject;
      ViewPager vpSubject = ViewBindings.findChildViewById(rootView, id);
      if (vpSubject == null) {
        break missingId;
      }

      return new ActivityLabelSubjectBinding((FrameLayout) rootView, paperTab, tvHot, tvLabel,
          tvSendSubject, vpSubject);
    }
    // id names the first gap: with tv_label and vp_subject both missing, the message reports
    // tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
