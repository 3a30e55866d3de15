/*
 * Holds typed references to the views of the layout_top_goods_details layout, whose root is a
 * LinearLayout holding a banner pager, a rating bar, two RecyclerViews, a store image and many
 * text views. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or by calling bind on a root they already inflated. bind looks
 * up each required child by ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find, so a binding returned by bind has every field set. The fields are public and
 * final, and the binding holds no other state.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.banner.BannerViewPager;
import com.media.hvfp.mall.widget.view.DrawableCenterTextView;
import com.media.hvfp.mall.widget.view.PercentRatingBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance cannot
 * change after construction.
 */
public final class LayoutTopGoodsDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind fills it by casting the root it
   * was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerGoods;

  @NonNull
  public final LinearLayout expressLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final LinearLayout selfPickupLayout;

  @NonNull
  public final PercentRatingBar scoreBar;

  /**
   * bind only finds this list and sets no adapter on it, so the caller supplies the adapter before
   * anything is shown.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView storeGoodsList;

  @NonNull
  public final ShapeableImageView storeImage;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView commentSize;

  @NonNull
  public final DrawableCenterTextView goStore;

  @NonNull
  public final TextView goodsExpressTitle;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvSelfPickupText;

  @NonNull
  public final TextView tvSelfPickupTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeaderLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewTip;

  /**
   * Stores the views as given, without checks. Only bind ensures that none is null and that all
   * come from one inflated hierarchy, so a direct caller of this constructor must ensure the same.
   */
  public LayoutTopGoodsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerGoods, @NonNull LinearLayout expressLayout,
      @NonNull LinearLayout recommendLayout, @NonNull LinearLayout selfPickupLayout,
      @NonNull PercentRatingBar scoreBar, @NonNull RecyclerView commentList,
      @NonNull RecyclerView storeGoodsList, @NonNull ShapeableImageView storeImage,
      @NonNull TextView address, @NonNull TextView attention, @NonNull TextView commentSize,
      @NonNull DrawableCenterTextView goStore, @NonNull TextView goodsExpressTitle,
      @NonNull TextView logistics, @NonNull TextView quality, @NonNull TextView recommendTitle,
      @NonNull TextView service, @NonNull TextView tvPrice, @NonNull TextView tvSaleNum,
      @NonNull TextView tvSelfPickupText, @NonNull TextView tvSelfPickupTitle,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreScore, @NonNull TextView tvTitle,
      @NonNull View viewHeaderLine, @NonNull View viewLine, @NonNull ConstraintLayout viewTip) {
    this.rootView = rootView;
    this.bannerGoods = bannerGoods;
    this.expressLayout = expressLayout;
    this.recommendLayout = recommendLayout;
    this.selfPickupLayout = selfPickupLayout;
    this.scoreBar = scoreBar;
    this.commentList = commentList;
    this.storeGoodsList = storeGoodsList;
    this.storeImage = storeImage;
    this.address = address;
    this.attention = attention;
    this.commentSize = commentSize;
    this.goStore = goStore;
    this.goodsExpressTitle = goodsExpressTitle;
    this.logistics = logistics;
    this.quality = quality;
    this.recommendTitle = recommendTitle;
    this.service = service;
    this.tvPrice = tvPrice;
    this.tvSaleNum = tvSaleNum;
    this.tvSelfPickupText = tvSelfPickupText;
    this.tvSelfPickupTitle = tvSelfPickupTitle;
    this.tvStoreName = tvStoreName;
    this.tvStoreScore = tvStoreScore;
    this.tvTitle = tvTitle;
    this.viewHeaderLine = viewHeaderLine;
    this.viewLine = viewLine;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, narrowing ViewBinding's View return
    // type.
    return rootView;
  }

  @NonNull
  public static LayoutTopGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against any
    // container, and the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from the root's layout_ attributes,
    // but attachToRoot is false so inflate returns the layout's own root and not parent, which is
    // the view bind must receive.
    View root = inflater.inflate(AppResources.Layout2.layout_top_goods_details, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs. The root itself must be a
   * LinearLayout, or the cast in the final constructor call fails with ClassCastException.
   */
  @NonNull
  public static LayoutTopGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labelled block is a single error exit. A failed lookup breaks out to the code after the
    // block, and full success returns from inside it, so the throw runs only when a view is
    // missing.
    missingId: {
      id = AppResources.Id.banner_goods;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared type at this assignment, so a view of another class at this ID fails with
      // ClassCastException instead of returning null.
      BannerViewPager bannerGoods = ViewBindings.findChildViewById(rootView, id);
      if (bannerGoods == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported; if both ll_express and tv_title are missing, the message names
      // ll_express.
      id = AppResources.Id.ll_express;
      LinearLayout expressLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressLayout == null) {
        break missingId;
      }

      id = AppResources.Id.ll_goods_recommend;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = AppResources.Id.ll_self_pickup;
      LinearLayout selfPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupLayout == null) {
        break missingId;
      }

      id = AppResources.Id.prb_score;
      PercentRatingBar scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = AppResources.Id.rv_comment;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_store_goods;
      RecyclerView storeGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (storeGoodsList == null) {
        break missingId;
      }

      id = AppResources.Id.siv_store_image;
      ShapeableImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = AppResources.Id.tv_comment_size;
      TextView commentSize = ViewBindings.findChildViewById(rootView, id);
      if (commentSize == null) {
        break missingId;
      }

      id = AppResources.Id.tv_go_store;
      DrawableCenterTextView goStore = ViewBindings.findChildViewById(rootView, id);
      if (goStore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_express_title;
      TextView goodsExpressTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsExpressTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = AppResources.Id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_self_pickup_text;
      TextView tvSelfPickupText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickupText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_self_pickup_title;
      TextView tvSelfPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickupTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_score;
      TextView tvStoreScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreScore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.view_header_line;
      View viewHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_tip;
      ConstraintLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Arguments must follow the constructor's
      // parameter order, because many share the TextView type and a swap would still compile.
      return new LayoutTopGoodsDetailsBinding((LinearLayout) rootView, bannerGoods, expressLayout,
          recommendLayout, selfPickupLayout, scoreBar, commentList, storeGoodsList, storeImage,
          address, attention, commentSize, goStore, goodsExpressTitle, logistics, quality,
          recommendTitle, service, tvPrice, tvSaleNum, tvSelfPickupText, tvSelfPickupTitle,
          tvStoreName, tvStoreScore, tvTitle, viewHeaderLine, viewLine, viewTip);
    }
    // id still holds the ID whose lookup broke out of the block; getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned partly filled: either every view was found, or this exception
    // ends the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
