/*
 * Binds dialog_report_item, a LinearLayout containing a TextView and a second view with id
 * viewline, to typed fields. inflate creates the view tree and can add it to a parent. bind finds
 * both children by id and returns the binding, or throws NullPointerException naming the first
 * missing id.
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

public final class DialogReportItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReportContent;

  /**
   * Typed as plain View, so any widget carrying the viewline id satisfies bind.
   */
  @NonNull
  public final View viewline;

  public DialogReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReportContent, @NonNull View viewline) {
    this.rootView = rootView;
    this.tvReportContent = tvReportContent;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; the parent only shapes its layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(AppResources.Layout2.dialog_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // tv_report_content is looked up first, so it is the id named when both children are missing.
    missingId: {
      id = AppResources.Id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = AppResources.Id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new DialogReportItemBinding((LinearLayout) rootView, tvReportContent, viewline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
