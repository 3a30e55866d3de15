/*
 * Gives typed access to the eighteen views of the fragment_home_v2 layout beneath its LinearLayout
 * root. Among them are four RecyclerViews, a BannerViewPager, a ConsecutiveScrollerLayout and a
 * ShapeableImageView. inflate builds the tree and defers to bind, which looks each view up by id
 * in a fixed order and stops at the first one missing. Only a complete set reaches the
 * constructor, so every field of a returned binding refers to a view that was found; a missing one
 * ends in a NullPointerException naming its id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.banner.BannerViewPager;
import com.media.hvfp.mall.widget.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentHomeV2Binding implements ViewBinding {
  /**
   * Root typed as LinearLayout because bind casts the view it receives to that class; a layout
   * whose root is another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvRecommendPerson;

  @NonNull
  public final RecyclerView rvTouristRoute;

  /**
   * rvVideo holds a BannerViewPager, not a RecyclerView, so code that handles the rv-prefixed
   * fields together must treat this one separately.
   */
  @NonNull
  public final BannerViewPager rvVideo;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topRecommendPerson;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTouristTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Takes every view already resolved and stores each one unchecked; bind supplies them so that
   * none is null. Adding a view to the layout binding means adding a parameter here, a field and a
   * lookup in bind.
   */
  public FragmentHomeV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeSearch,
      @NonNull LinearLayout llTopTitle, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvRecommendPerson, @NonNull RecyclerView rvTouristRoute,
      @NonNull BannerViewPager rvVideo, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull ShapeableImageView sivUserAvatar, @NonNull TextView titleText,
      @NonNull FrameLayout topRecommendPerson, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvSearch, @NonNull TextView tvTouristTitle,
      @NonNull TextView tvVideoTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivHomeSearch = ivHomeSearch;
    this.llTopTitle = llTopTitle;
    this.rlSearch = rlSearch;
    this.rvArticle = rvArticle;
    this.rvGoods = rvGoods;
    this.rvRecommendPerson = rvRecommendPerson;
    this.rvTouristRoute = rvTouristRoute;
    this.rvVideo = rvVideo;
    this.scrollerLayout = scrollerLayout;
    this.sivUserAvatar = sivUserAvatar;
    this.titleText = titleText;
    this.topRecommendPerson = topRecommendPerson;
    this.tvArticleTitle = tvArticleTitle;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvSearch = tvSearch;
    this.tvTouristTitle = tvTouristTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container,
   * and the caller must attach the root itself, for instance through getRoot.
   */
  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the root is added to parent only below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eighteen views in the order of the fields. The first absent one decides the
   * error, so if both rv_goods and tv_search were missing, the message would name rv_goods only.
   */
  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.iv_home_search;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = AppResources.Id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = AppResources.Id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = AppResources.Id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = AppResources.Id.rv_recommend_person;
      RecyclerView rvRecommendPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendPerson == null) {
        break missingId;
      }

      id = AppResources.Id.rv_tourist_route;
      RecyclerView rvTouristRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvTouristRoute == null) {
        break missingId;
      }

      // findChildViewById returns its result typed by the local variable it is assigned to, so a
      // view of another class under this id would fail here with ClassCastException rather than
      // with the missing-view error.
      id = AppResources.Id.rv_video;
      BannerViewPager rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = AppResources.Id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.siv_user_avatar;
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.top_recommend_person;
      FrameLayout topRecommendPerson = ViewBindings.findChildViewById(rootView, id);
      if (topRecommendPerson == null) {
        break missingId;
      }

      id = AppResources.Id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tourist_title;
      TextView tvTouristTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // view_status is the last lookup; reaching the constructor below means all eighteen
      // succeeded.
      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root itself; the lookups above search
      // only beneath it.
      return new FragmentHomeV2Binding((LinearLayout) rootView, ivHomeSearch, llTopTitle, rlSearch,
          rvArticle, rvGoods, rvRecommendPerson, rvTouristRoute, rvVideo, scrollerLayout,
          sivUserAvatar, titleText, topRecommendPerson, tvArticleTitle, tvGoodsTitle, tvSearch,
          tvTouristTitle, tvVideoTitle, viewStatus);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a package:type/entry name, such as <package>:id/tv_search, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
