/*
 * Turns the inflated store dialog layout into one object with typed references to 25 descendant
 * views under a RelativeLayout root. They are a BlurView from the app's own widget package, four
 * ConstraintLayouts, two LinearLayouts, two nested RelativeLayouts, a RecyclerView, a
 * ShapeableImageView, two ImageViews, eleven TextViews and one plain View. Both inflate overloads
 * load the layout and pass the tree to bind. bind resolves every ID in a fixed order and passes
 * the views to the constructor, or throws on the first ID it cannot find. An instance only stores
 * the references it is given and shares no state with other classes.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.blur.BlurView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating the layout again gives a new binding.
 */
public final class DialogStoreHomeMoreV2Binding implements ViewBinding {
  /**
   * Holds the rootView given to bind, cast to RelativeLayout; getRoot returns this view, and it is
   * the view a caller would attach or show.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The field type is the app's own BlurView class, so this layout depends on that class as well
   * as on the platform widgets.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout cnsBottom;

  @NonNull
  public final ConstraintLayout consInfo;

  @NonNull
  public final ConstraintLayout consPoster;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsRqCode;

  @NonNull
  public final LinearLayout kkBottomFun;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only the RecyclerView reference is bound here; any adapter or layout manager has to be set on
   * it by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ShapeableImageView sivStoreImage;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvCustomStore;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvReportStore;

  @NonNull
  public final TextView tvSalesGoods;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePoster;

  @NonNull
  public final TextView tvStoreQualifications;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCircle;

  @NonNull
  public final TextView tvWxShare;

  /**
   * viewLine is typed as plain View, so it exposes only the base View API unless a caller casts
   * it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor stores its arguments without checking them; the non-null guarantee comes from
   * bind, which throws before construction if a lookup fails.
   */
  public DialogStoreHomeMoreV2Binding(@NonNull RelativeLayout root, @NonNull BlurView blurView,
      @NonNull ConstraintLayout cnsBottom, @NonNull ConstraintLayout consInfo,
      @NonNull ConstraintLayout consPoster, @NonNull ConstraintLayout consTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoodsRqCode,
      @NonNull LinearLayout kkBottomFun, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvGoods,
      @NonNull ShapeableImageView sivStoreImage, @NonNull TextView tvBottomText,
      @NonNull TextView tvCustomStore, @NonNull TextView tvFeedBack,
      @NonNull TextView tvReportStore, @NonNull TextView tvSalesGoods,
      @NonNull TextView tvStoreName, @NonNull TextView tvStorePoster,
      @NonNull TextView tvStoreQualifications, @NonNull TextView tvTitle,
      @NonNull TextView tvWxCircle, @NonNull TextView tvWxShare, @NonNull View viewLine) {
    this.root = root;
    this.blurView = blurView;
    this.cnsBottom = cnsBottom;
    this.consInfo = consInfo;
    this.consPoster = consPoster;
    this.consTop = consTop;
    this.ivClose = ivClose;
    this.ivGoodsRqCode = ivGoodsRqCode;
    this.kkBottomFun = kkBottomFun;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.rvGoods = rvGoods;
    this.sivStoreImage = sivStoreImage;
    this.tvBottomText = tvBottomText;
    this.tvCustomStore = tvCustomStore;
    this.tvFeedBack = tvFeedBack;
    this.tvReportStore = tvReportStore;
    this.tvSalesGoods = tvSalesGoods;
    this.tvStoreName = tvStoreName;
    this.tvStorePoster = tvStorePoster;
    this.tvStoreQualifications = tvStoreQualifications;
    this.tvTitle = tvTitle;
    this.tvWxCircle = tvWxCircle;
    this.tvWxShare = tvWxShare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStoreHomeMoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params until some caller adds it
    // to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreHomeMoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the parent's type, while
    // false keeps the root detached so that attaching can depend on the flag. A true flag with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(AppResources.Layout2.dialog_store_home_more_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreHomeMoreV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is updated just before each search, so after a break it names the view that failed. The
    // checks run in the order written, so when several views are absent, the earliest one in this
    // list is reported. For example, if both cons_info and tv_title are missing, the message names
    // cons_info, because the block exits at the third lookup.
    missingId: {
      id = AppResources.Id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = AppResources.Id.cns_bottom;
      ConstraintLayout cnsBottom = ViewBindings.findChildViewById(rootView, id);
      if (cnsBottom == null) {
        break missingId;
      }

      id = AppResources.Id.cons_info;
      ConstraintLayout consInfo = ViewBindings.findChildViewById(rootView, id);
      if (consInfo == null) {
        break missingId;
      }

      id = AppResources.Id.cons_poster;
      ConstraintLayout consPoster = ViewBindings.findChildViewById(rootView, id);
      if (consPoster == null) {
        break missingId;
      }

      id = AppResources.Id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.iv_goods_rq_code;
      ImageView ivGoodsRqCode = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsRqCode == null) {
        break missingId;
      }

      id = AppResources.Id.kk_bottom_fun;
      LinearLayout kkBottomFun = ViewBindings.findChildViewById(rootView, id);
      if (kkBottomFun == null) {
        break missingId;
      }

      id = AppResources.Id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = AppResources.Id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = AppResources.Id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = AppResources.Id.siv_store_image;
      ShapeableImageView sivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (sivStoreImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_custom_store;
      TextView tvCustomStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = AppResources.Id.tv_report_store;
      TextView tvReportStore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStore == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sales_goods;
      TextView tvSalesGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesGoods == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_poster;
      TextView tvStorePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePoster == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_qualifications;
      TextView tvStoreQualifications = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreQualifications == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_wx_circle;
      TextView tvWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCircle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_wx_share;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all 25 searches found a view. The cast requires the view passed
      // to bind to be a RelativeLayout, so binding a tree with another root type throws a
      // ClassCastException here instead of the missing-view error.
      return new DialogStoreHomeMoreV2Binding((RelativeLayout) rootView, blurView, cnsBottom,
          consInfo, consPoster, consTop, ivClose, ivGoodsRqCode, kkBottomFun, llTop, rlTitle, rlTop,
          rvGoods, sivStoreImage, tvBottomText, tvCustomStore, tvFeedBack, tvReportStore,
          tvSalesGoods, tvStoreName, tvStorePoster, tvStoreQualifications, tvTitle, tvWxCircle,
          tvWxShare, viewLine);
    }
    // The ID is turned into its package:type/entry resource name so the exception message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
