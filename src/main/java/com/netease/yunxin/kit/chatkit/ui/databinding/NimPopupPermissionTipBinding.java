/*
 * Wraps the nim_popup_permission_tip layout, inflating it or binding an existing view, and holds
 * its two TextViews as final fields. inflate always delegates to bind, the one place that calls
 * the private constructor. bind stops at the first required id it cannot find and throws, naming
 * that id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Views of the nim_popup_permission_tip layout: the permission name and why it is asked.
 */
public final class NimPopupPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPermissionText;

  @NonNull
  public final TextView tvTvPermissionTip;

  private NimPopupPermissionTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPermissionText, @NonNull TextView tvTvPermissionTip) {
    this.rootView = rootView;
    this.tvPermissionText = tvPermissionText;
    this.tvTvPermissionTip = tvTvPermissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimPopupPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimPopupPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_popup_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimPopupPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_tv_permission_tip;
      TextView tvTvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTvPermissionTip == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException instead
      // of returning a binding.
      return new NimPopupPermissionTipBinding((LinearLayout) rootView, tvPermissionText, tvTvPermissionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
