/*
 * Gives typed access to the twenty child views of the goods share dialog under a RelativeLayout
 * root, including a BlurView, a ShapeableImageView for the goods image and several
 * ConstraintLayout, LinearLayout, RelativeLayout and TextView sections. inflate builds the tree
 * from the layout resource and hands its root to bind. bind resolves each child by id in
 * declaration order and only constructs the binding once every lookup has succeeded. A missing
 * view aborts the whole bind with a NullPointerException carrying that view's resource name, so
 * callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.blur.BlurView;

public final class DialogGoodsShareV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as RelativeLayout, matching the cast
   * applied in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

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
  public final ShapeableImageView goodsImage;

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

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCircle;

  @NonNull
  public final TextView tvWxShare;

  /**
   * Typed only as View, so bind applies no narrowing cast when storing it; every other field is
   * cast to its declared class, and a view of the wrong class under its id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees every argument is
   * non-null. Many parameters share a type, so arguments passed in the wrong order still compile
   * and silently bind the wrong views.
   */
  public DialogGoodsShareV2Binding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout cnsBottom, @NonNull ConstraintLayout consInfo,
      @NonNull ConstraintLayout consPoster, @NonNull ConstraintLayout consTop,
      @NonNull ShapeableImageView goodsImage, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoodsRqCode, @NonNull LinearLayout kkBottomFun,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvBottomText, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvStoreName, @NonNull TextView tvStorePoster, @NonNull TextView tvTitle,
      @NonNull TextView tvWxCircle, @NonNull TextView tvWxShare, @NonNull View viewLine) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cnsBottom = cnsBottom;
    this.consInfo = consInfo;
    this.consPoster = consPoster;
    this.consTop = consTop;
    this.goodsImage = goodsImage;
    this.ivClose = ivClose;
    this.ivGoodsRqCode = ivGoodsRqCode;
    this.kkBottomFun = kkBottomFun;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvBottomText = tvBottomText;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvStoreName = tvStoreName;
    this.tvStorePoster = tvStorePoster;
    this.tvTitle = tvTitle;
    this.tvWxCircle = tvWxCircle;
    this.tvWxShare = tvWxShare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout params for the root, while false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(AppResources.Layout2.dialog_goods_share_v2, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsShareV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both tv_store_name
      // and view_line are absent, the exception names tv_store_name because its lookup comes
      // first; id is always set before its lookup so it still holds the failing id after the
      // break.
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

      id = AppResources.Id.goods_image;
      // The layout must use a ShapeableImageView under goods_image; a plain ImageView there fails
      // the cast when it is assigned here.
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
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

      id = AppResources.Id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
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

      // Reached only after all twenty lookups succeed; the root cast assumes the layout's top
      // element is a RelativeLayout and throws ClassCastException otherwise.
      return new DialogGoodsShareV2Binding((RelativeLayout) rootView, blurView, cnsBottom, consInfo,
          consPoster, consTop, goodsImage, ivClose, ivGoodsRqCode, kkBottomFun, llTop, rlTitle,
          rlTop, tvBottomText, tvGoodsPrice, tvStoreName, tvStorePoster, tvTitle, tvWxCircle,
          tvWxShare, viewLine);
    }
    // Only reached through a break, when id holds the resource id of the first view not found;
    // getResourceName turns it into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
