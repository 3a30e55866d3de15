/*
 * Gives typed access to the recommend_rv_item_goods layout: a RelativeLayout root with a
 * ShapeableImageView and three TextViews for title, introduction and current price. inflate
 * creates the view tree and hands the root to bind. bind resolves the four children in order and
 * either returns a binding with every field set or throws, naming the first absent id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RecommendRvItemGoodsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  public RecommendRvItemGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvIntroduction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendRvItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a RecyclerView as parent and attachToParent false, the item root gets its layout params
   * from the RecyclerView without being added to it, so the RecyclerView can attach the view
   * itself.
   */
  @NonNull
  public static RecommendRvItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.recommend_rv_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendRvItemGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with its id.
    int id;
    missingId: {
      // ivImage is assigned as a ShapeableImageView, so the iv_image view in the layout must be
      // that class or a subclass; a plain ImageView there fails the implicit cast.
      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecommendRvItemGoodsBinding((RelativeLayout) rootView, ivImage, tvCurrentPrice,
          tvIntroduction, tvTitle);
    }
    // Example: if iv_image and tv_current_price are found but tv_introduction is not, id holds
    // tv_introduction's id here, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
