/*
 * Binds the adapter_goods_details_banner_item layout, a FrameLayout root holding one image view
 * found by siv_banner_image, to typed fields. inflate loads the layout and calls bind, which
 * throws a NullPointerException naming that id if the view is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class AdapterGoodsDetailsBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass in the layout fits. In the banner
   * item binding, the same id must instead be a ShapeableImageView.
   */
  @NonNull
  public final ImageView sivBannerImage;

  public AdapterGoodsDetailsBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView sivBannerImage) {
    this.rootView = rootView;
    this.sivBannerImage = sivBannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsDetailsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsDetailsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching happens solely through the addView
    // below.
    View root = inflater.inflate(R.layout.adapter_goods_details_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsDetailsBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.siv_banner_image;
      ImageView sivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (sivBannerImage == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another view type.
      return new AdapterGoodsDetailsBannerItemBinding((FrameLayout) rootView, sivBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
