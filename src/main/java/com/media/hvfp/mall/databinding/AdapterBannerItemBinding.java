/*
 * Binds the adapter_banner_item layout to seven typed child views under a FrameLayout root, for
 * use as a list item. inflate loads the layout, optionally attaches it, and passes the root to
 * bind. bind looks each view up by id in constructor order and either builds the binding or throws
 * a NullPointerException naming the first id it failed to find. Field names mostly follow the ids,
 * but rlBanner is filled from the id rl. Code that searches by id must therefore use R.id.rl, not
 * rl_banner.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class AdapterBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  /**
   * The container looked up by R.id.rl. Renaming this field does not change the id that bind
   * searches for.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * This and the two other ShapeableImageView fields are typed as ShapeableImageView. The layout
   * must declare those views with that class, because a plain ImageView there would throw
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final ShapeableImageView sivBannerImage;

  @NonNull
  public final ShapeableImageView sivCollectSc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRecommend;

  public AdapterBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull RelativeLayout rlBanner,
      @NonNull ShapeableImageView sivBannerImage, @NonNull ShapeableImageView sivCollectSc,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rlBanner = rlBanner;
    this.sivBannerImage = sivBannerImage;
    this.sivCollectSc = sivCollectSc;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For RecyclerView items, the usual call passes the item's parent with attachToParent=false.
    // The parent then only supplies layout params, and the adapter attaches the view itself.
    View root = inflater.inflate(R.layout.adapter_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // Reporting uses the id, not the field name. If this view is absent, the exception names
      // "id/rl".
      id = R.id.rl;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.siv_banner_image;
      ShapeableImageView sivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (sivBannerImage == null) {
        break missingId;
      }

      id = R.id.siv_collect_sc;
      ShapeableImageView sivCollectSc = ViewBindings.findChildViewById(rootView, id);
      if (sivCollectSc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The FrameLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new AdapterBannerItemBinding((FrameLayout) rootView, ivHeader, rlBanner, sivBannerImage,
          sivCollectSc, tvName, tvPosition, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
