/*
 * Wraps the dialog_travel_share_v2 layout, whose RelativeLayout root holds 20 required child
 * views, behind typed final fields. inflate creates the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order, stops at the first one not found, and otherwise
 * passes all of them with the root to the constructor. Callers therefore either get a binding
 * where every field is set, or a NullPointerException naming the first absent id.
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

/** DialogTravelShareV2Binding 绑定器 */
public final class DialogTravelShareV2Binding implements ViewBinding {
  /**
   * Filled by casting the bound rootView, so getRoot returns exactly the view that bind was given.
   */
  @NonNull public final RelativeLayout root;

  /**
   * Typed as the BlurView from the app's widget.blur package. bind assigns its lookup to this
   * type, so a different class under blur_view fails with ClassCastException.
   */
  @NonNull public final BlurView blurView;

  @NonNull public final ConstraintLayout cnsBottom;

  @NonNull public final ConstraintLayout consInfo;

  @NonNull public final ConstraintLayout consPoster;

  @NonNull public final ConstraintLayout consTop;

  /**
   * Held as the Material ShapeableImageView subtype rather than plain ImageView, so callers can
   * use its shape features without casting.
   */
  @NonNull public final ShapeableImageView goodsImage;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivTravelRqCode;

  @NonNull public final LinearLayout kkBottomFun;

  @NonNull public final LinearLayout llTop;

  @NonNull public final RelativeLayout rlTitle;

  @NonNull public final RelativeLayout rlTop;

  @NonNull public final TextView tvBottomText;

  @NonNull public final TextView tvGoodsPrice;

  @NonNull public final TextView tvStoreName;

  @NonNull public final TextView tvStorePoster;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvWxCircle;

  @NonNull public final TextView tvWxShare;

  @NonNull public final View viewLine;

  /**
   * Arguments are positional and follow field order. The four ConstraintLayout parameters and the
   * two RelativeLayout children sit side by side, so swapping two of the same type compiles but
   * binds the wrong views. No null checks happen here; bind has already verified each view.
   */
  public DialogTravelShareV2Binding(
      @NonNull RelativeLayout root,
      @NonNull BlurView blurView,
      @NonNull ConstraintLayout cnsBottom,
      @NonNull ConstraintLayout consInfo,
      @NonNull ConstraintLayout consPoster,
      @NonNull ConstraintLayout consTop,
      @NonNull ShapeableImageView goodsImage,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivTravelRqCode,
      @NonNull LinearLayout kkBottomFun,
      @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop,
      @NonNull TextView tvBottomText,
      @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvStoreName,
      @NonNull TextView tvStorePoster,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWxCircle,
      @NonNull TextView tvWxShare,
      @NonNull View viewLine) {
    this.root = root;
    this.blurView = blurView;
    this.cnsBottom = cnsBottom;
    this.consInfo = consInfo;
    this.consPoster = consPoster;
    this.consTop = consTop;
    this.goodsImage = goodsImage;
    this.ivClose = ivClose;
    this.ivTravelRqCode = ivTravelRqCode;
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
    return root;
  }

  @NonNull
  public static DialogTravelShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelShareV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent is used only for layout params.
    // Attaching is done separately so that the value passed on to bind is the layout root, not the
    // parent.
    View root = inflater.inflate(AppResources.Layout2.dialog_travel_share_v2, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelShareV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves in it the id that failed. The order
    // of checks matters: with both goods_image and tv_wx_share absent, goods_image is reported
    // since it comes first.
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

      id = AppResources.Id.goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.iv_travel_rq_code;
      ImageView ivTravelRqCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelRqCode == null) {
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

      // Runs only after all 20 lookups succeed. The layout root must be a RelativeLayout, or this
      // cast throws ClassCastException rather than the missing-view exception.
      return new DialogTravelShareV2Binding((RelativeLayout) rootView, blurView, cnsBottom,
          consInfo, consPoster, consTop, goodsImage, ivClose, ivTravelRqCode, kkBottomFun, llTop,
          rlTitle, rlTop, tvBottomText, tvGoodsPrice, tvStoreName, tvStorePoster, tvTitle,
          tvWxCircle, tvWxShare, viewLine);
    }
    // Resolves the failed id to its package:type/entry name, and the message appends that name to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
