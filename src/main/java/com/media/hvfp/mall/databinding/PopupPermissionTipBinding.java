/*
 * Binds the popup_permission_tip layout, a LinearLayout root with two TextViews, so callers can
 * set the permission text and tip without id lookups. inflate inflates the layout and passes its
 * root to bind, which resolves both TextViews and throws if either is missing.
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

public final class PopupPermissionTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPermissionText;

  @NonNull
  public final TextView tvPermissionTip;

  public PopupPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPermissionText, @NonNull TextView tvPermissionTip) {
    this.rootView = rootView;
    this.tvPermissionText = tvPermissionText;
    this.tvPermissionTip = tvPermissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.popup_permission_tip, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPermissionTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      id = AppResources.Id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The id is tv_tv_permission_tip although the field is named tvPermissionTip, so the layout
      // must keep that exact id for this lookup to succeed.
      id = AppResources.Id.tv_tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails with
      // ClassCastException rather than the missing-view exception.
      return new PopupPermissionTipBinding((LinearLayout) rootView, tvPermissionText,
          tvPermissionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
