/*
 * Binds an ImageView and a TextView from the layout_net_error layout under a LinearLayout root.
 * Both inflate overloads delegate to bind, which requires both ids to be present and otherwise
 * throws with the name of the first missing one.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class LayoutNetErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultEmptyImage;

  @NonNull
  public final TextView tvDefaultEmptyText;

  public LayoutNetErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDefaultEmptyImage, @NonNull TextView tvDefaultEmptyText) {
    this.rootView = rootView;
    this.ivDefaultEmptyImage = ivDefaultEmptyImage;
    this.tvDefaultEmptyText = tvDefaultEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached with its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind searches the new root; attaching to the parent is
    // done separately below.
    View root = inflater.inflate(AppResources.Layout2.layout_net_error, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // ivDefaultEmptyImage is looked up before tvDefaultEmptyText; if both are absent, only the
    // image id is reported, because id was last set to it.
    missingId: {
      id = AppResources.Id.iv_default_empty_image;
      ImageView ivDefaultEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultEmptyImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_default_empty_text;
      TextView tvDefaultEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultEmptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutNetErrorBinding((LinearLayout) rootView, ivDefaultEmptyImage, tvDefaultEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
