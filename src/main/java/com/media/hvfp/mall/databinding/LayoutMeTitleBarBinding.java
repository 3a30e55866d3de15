/*
 * Binds the two ImageViews and one TextView of the layout_me_title_bar layout under a
 * RelativeLayout root. Instances come from inflate, which always ends in bind, or from bind called
 * on an existing view; bind fails with an exception naming the first missing id.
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

public final class LayoutMeTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  public LayoutMeTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand so that bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(AppResources.Layout2.layout_me_title_bar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Checks ivBack, ivMore, then tvTitle; id is updated before each lookup, so the message after
    // the block names the first one that was absent.
    missingId: {
      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException.
      return new LayoutMeTitleBarBinding((RelativeLayout) rootView, ivBack, ivMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
