/*
 * Wraps the dialog_subject_details_more layout so callers reach its views through typed final
 * fields instead of repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind resolves 21 child views by id in a fixed order and passes them, together with the
 * root, to the constructor; within this class, only bind calls the constructor. A binding is
 * either complete or not created at all: the first absent id stops bind with a
 * NullPointerException naming that id. getRoot returns the same LinearLayout that bind received.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

/** DialogSubjectDetailsMoreBinding 绑定器 */
public final class DialogSubjectDetailsMoreBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind fills it by casting the given rootView to LinearLayout, so
   * getRoot hands back the very view that was bound.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView ivClose;

  @NonNull public final LinearLayout llBlock;

  @NonNull public final LinearLayout llBottom;

  @NonNull public final LinearLayout llCopyLink;

  @NonNull public final LinearLayout llDelete;

  @NonNull public final LinearLayout llModify;

  @NonNull public final LinearLayout llNotLike;

  @NonNull public final LinearLayout llReport;

  @NonNull public final LinearLayout llShare;

  @NonNull public final LinearLayout llShareWxCircle;

  @NonNull public final LinearLayout llShareWxFriend;

  @NonNull public final TextView tvBlock;

  @NonNull public final TextView tvCopyLink;

  @NonNull public final TextView tvDelete;

  @NonNull public final TextView tvNotLike;

  @NonNull public final TextView tvReport;

  /**
   * Declared as ImageView while its tv neighbours are TextView. bind assigns the lookup result to
   * this type, so if the view under tv_send_wx_circle is not an ImageView, that assignment throws
   * ClassCastException.
   */
  @NonNull public final ImageView tvSendWxCircle;

  @NonNull public final TextView tvSendWxCircleText;

  @NonNull public final ImageView tvSendWxFriend;

  @NonNull public final TextView tvTitle;

  @NonNull public final View viewLine;

  /**
   * Takes every view by position, in the same alphabetical order as the fields. Many parameters
   * share the LinearLayout or TextView type, so reordering arguments still compiles but puts views
   * into the wrong fields. Nothing is null-checked here; the NonNull contract relies on bind
   * having found each view first.
   */
  public DialogSubjectDetailsMoreBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCopyLink,
      @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llModify,
      @NonNull LinearLayout llNotLike,
      @NonNull LinearLayout llReport,
      @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareWxCircle,
      @NonNull LinearLayout llShareWxFriend,
      @NonNull TextView tvBlock,
      @NonNull TextView tvCopyLink,
      @NonNull TextView tvDelete,
      @NonNull TextView tvNotLike,
      @NonNull TextView tvReport,
      @NonNull ImageView tvSendWxCircle,
      @NonNull TextView tvSendWxCircleText,
      @NonNull ImageView tvSendWxFriend,
      @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.root = root;
    this.ivClose = ivClose;
    this.llBlock = llBlock;
    this.llBottom = llBottom;
    this.llCopyLink = llCopyLink;
    this.llDelete = llDelete;
    this.llModify = llModify;
    this.llNotLike = llNotLike;
    this.llReport = llReport;
    this.llShare = llShare;
    this.llShareWxCircle = llShareWxCircle;
    this.llShareWxFriend = llShareWxFriend;
    this.tvBlock = tvBlock;
    this.tvCopyLink = tvCopyLink;
    this.tvDelete = tvDelete;
    this.tvNotLike = tvNotLike;
    this.tvReport = tvReport;
    this.tvSendWxCircle = tvSendWxCircle;
    this.tvSendWxCircleText = tvSendWxCircleText;
    this.tvSendWxFriend = tvSendWxFriend;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSubjectDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectDetailsMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params here,
    // and attaching happens below via addView, so bind works on the inflated root rather than on
    // the parent the inflater would otherwise return.
    View root = inflater.inflate(AppResources.Layout2.dialog_subject_details_more, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectDetailsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before testing, so after a break id still holds the id that failed.
    // Order decides which name the exception reports: if ll_block and tv_title are both absent,
    // ll_block is reported because it is checked earlier.
    missingId: {
      id = AppResources.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.Id.ll_block;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = AppResources.Id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = AppResources.Id.ll_copy_link;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = AppResources.Id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = AppResources.Id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = AppResources.Id.ll_not_like;
      LinearLayout llNotLike = ViewBindings.findChildViewById(rootView, id);
      if (llNotLike == null) {
        break missingId;
      }

      id = AppResources.Id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = AppResources.Id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = AppResources.Id.ll_share_wx_circle;
      LinearLayout llShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareWxCircle == null) {
        break missingId;
      }

      id = AppResources.Id.ll_share_wx_friend;
      LinearLayout llShareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (llShareWxFriend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = AppResources.Id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = AppResources.Id.tv_detele;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = AppResources.Id.tv_not_like;
      TextView tvNotLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLike == null) {
        break missingId;
      }

      id = AppResources.Id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = AppResources.Id.tv_send_wx_circle;
      ImageView tvSendWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWxCircle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_send_wx_circle_text;
      TextView tvSendWxCircleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWxCircleText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_send_wx_friend;
      ImageView tvSendWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWxFriend == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new DialogSubjectDetailsMoreBinding((LinearLayout) rootView, ivClose, llBlock,
          llBottom, llCopyLink, llDelete, llModify, llNotLike, llReport, llShare, llShareWxCircle,
          llShareWxFriend, tvBlock, tvCopyLink, tvDelete, tvNotLike, tvReport, tvSendWxCircle,
          tvSendWxCircleText, tvSendWxFriend, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing view_line is reported as that full resource name after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
