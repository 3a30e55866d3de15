/*
 * Gives typed references to the twenty-one child views of the second share dialog layout, held
 * under a RelativeLayout root. inflate builds the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind searches for each child by ID in one fixed sequence that matches
 * the constructor's parameter order. It returns a binding only when every lookup succeeds;
 * otherwise it throws with the ID of the first view that was not found. All fields are final and
 * set once in the constructor, so a binding always reflects the view tree it was bound to.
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

public final class DialogOtherPersonShareV2Binding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This view type comes from the project's own blur widget package, so the layout must declare
   * that class under blur_view.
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
  public final LinearLayout kkBottomFun;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserBaicId;

  @NonNull
  public final TextView tvWxCircle;

  @NonNull
  public final TextView tvWxShare;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ShapeableImageView userImageRqCode;

  /**
   * Declared as a plain View, so any view class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments are matched by position only; with four ConstraintLayout, three ShapeableImageView
   * and seven TextView parameters, two swapped views of the same type would still compile and
   * silently bind to the wrong fields.
   */
  public DialogOtherPersonShareV2Binding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout cnsBottom,
      @NonNull ConstraintLayout consInfo, @NonNull ConstraintLayout consPoster,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivClose,
      @NonNull LinearLayout kkBottomFun, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop,
      @NonNull ShapeableImageView sivUserAvatar, @NonNull TextView tvBottomText,
      @NonNull TextView tvStoreName, @NonNull TextView tvStorePoster, @NonNull TextView tvTitle,
      @NonNull TextView tvUserBaicId, @NonNull TextView tvWxCircle, @NonNull TextView tvWxShare,
      @NonNull ShapeableImageView userImage, @NonNull ShapeableImageView userImageRqCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cnsBottom = cnsBottom;
    this.consInfo = consInfo;
    this.consPoster = consPoster;
    this.consTop = consTop;
    this.ivClose = ivClose;
    this.kkBottomFun = kkBottomFun;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.sivUserAvatar = sivUserAvatar;
    this.tvBottomText = tvBottomText;
    this.tvStoreName = tvStoreName;
    this.tvStorePoster = tvStorePoster;
    this.tvTitle = tvTitle;
    this.tvUserBaicId = tvUserBaicId;
    this.tvWxCircle = tvWxCircle;
    this.tvWxShare = tvWxShare;
    this.userImage = userImage;
    this.userImageRqCode = userImageRqCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherPersonShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is left to add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherPersonShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching; when the flag is
    // true, the addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.dialog_other_person_share_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherPersonShareV2Binding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups follow, and each one sets id first, so a break out of this block carries
    // the ID of the missing view to the exception code that follows.
    missingId: {
      id = AppResources.Id.blur_view;
      // The generic lookup casts the result to BlurView on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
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

      id = AppResources.Id.siv_user_avatar;
      // This view and the two ShapeableImageView views further down must be ShapeableImageView or
      // a subclass of it for their casts to succeed.
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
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

      id = AppResources.Id.tv_user_baic_id;
      TextView tvUserBaicId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBaicId == null) {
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

      id = AppResources.Id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = AppResources.Id.user_image_rq_code;
      ShapeableImageView userImageRqCode = ViewBindings.findChildViewById(rootView, id);
      if (userImageRqCode == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      // This is the last lookup; only after it succeeds is the binding built.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The order of arguments here must match the constructor's parameter order exactly, because
      // most parameters share a type with their neighbours.
      return new DialogOtherPersonShareV2Binding((RelativeLayout) rootView, blurView, cnsBottom,
          consInfo, consPoster, consTop, ivClose, kkBottomFun, llTop, rlTitle, rlTop, sivUserAvatar,
          tvBottomText, tvStoreName, tvStorePoster, tvTitle, tvUserBaicId, tvWxCircle, tvWxShare,
          userImage, userImageRqCode, viewLine);
    }
    // Example: if cons_info is missing but blur_view and cns_bottom are present, the block breaks
    // with id set to cons_info, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
