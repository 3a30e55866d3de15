/*
 * Inflates or wraps a header layout and exposes its three required TextViews through public final
 * fields. Callers either call inflate, which builds the view tree from the layout resource and
 * passes the root to bind, or call bind on a view they already have. Both paths end in the
 * constructor. bind resolves each child by id and throws if any is absent, so a binding returned
 * by bind or inflate holds three non-null views.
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

public final class AdapterGoodsDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsDetailsTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopIntro;

  /**
   * Stores the views as given without checking them. Only bind verifies that they exist, so code
   * calling this constructor directly must pass real views.
   */
  public AdapterGoodsDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsDetailsTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTopIntro) {
    this.rootView = rootView;
    this.tvGoodsDetailsTip = tvGoodsDetailsTip;
    this.tvTitle = tvTitle;
    this.tvTopIntro = tvTopIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below. attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(AppResources.Layout2.adapter_goods_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsDetailsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.tv_goods_details_tip;
      TextView tvGoodsDetailsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailsTip == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_top_intro;
      TextView tvTopIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTopIntro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new AdapterGoodsDetailsHeaderBinding((LinearLayout) rootView, tvGoodsDetailsTip,
          tvTitle, tvTopIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
