/*
 * Wraps the views of one inflated layout in a single object, so callers can reach 17 child views
 * through typed fields instead of looking each one up by id. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up every required child in a fixed order and
 * builds the binding only if all of them are found. If any lookup comes back empty, bind throws
 * instead, and the message names the first missing view. Every field is final and set once in the
 * constructor, so a binding always points at the same views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLocalImageTextBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which getRoot returns; bind casts the root it is given to
   * this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the id aciv_back, so the field name does not match the id it is looked up under.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final ImageView icEmoji;

  @NonNull
  public final ShapeableImageView ivAvatarImage;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivReportSubject;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomComment;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubjectCollection;

  @NonNull
  public final TextView tvSubjectStamp;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the references without checking them; the non-null promise holds because bind calls
   * this only after every lookup has succeeded.
   */
  public ActivityLocalImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull ClassicsFooter classicsFooter,
      @NonNull ImageView icEmoji, @NonNull ShapeableImageView ivAvatarImage,
      @NonNull ImageView ivModify, @NonNull ImageView ivReportSubject,
      @NonNull LinearLayout llComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBottomComment,
      @NonNull RecyclerView rvSubject, @NonNull TextView tvAttention,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvNickname,
      @NonNull TextView tvSubjectCollection, @NonNull TextView tvSubjectStamp,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.classicsFooter = classicsFooter;
    this.icEmoji = icEmoji;
    this.ivAvatarImage = ivAvatarImage;
    this.ivModify = ivModify;
    this.ivReportSubject = ivReportSubject;
    this.llComment = llComment;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlBottomComment = rlBottomComment;
    this.rvSubject = rvSubject;
    this.tvAttention = tvAttention;
    this.tvCommentNumber = tvCommentNumber;
    this.tvNickname = tvNickname;
    this.tvSubjectCollection = tvSubjectCollection;
    this.tvSubjectStamp = tvSubjectStamp;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here; the explicit
    // addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.activity_local_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and by callers that already hold an inflated root.
    return bind(root);
  }

  @NonNull
  public static ActivityLocalImageTextBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so once the block is left early it still
    // names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, landing
    // on the error path below.
    missingId: {
      // The lookups run in this order and stop at the first failure. For example, if aciv_back is
      // found but classics_footer is not, the break happens with id set to classics_footer, and
      // the exception names that view.
      id = AppResources.Id.aciv_back;
      // The result is assigned to the declared field type; if the found view has a different
      // class, the assignment throws ClassCastException rather than returning null.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.Id.classics_footer;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = AppResources.Id.ic_emoji;
      ImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      id = AppResources.Id.iv_avatar_image;
      ShapeableImageView ivAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = AppResources.Id.iv_report_subject;
      ImageView ivReportSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSubject == null) {
        break missingId;
      }

      id = AppResources.Id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = AppResources.Id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = AppResources.Id.rl_bottom_comment;
      RelativeLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomComment == null) {
        break missingId;
      }

      id = AppResources.Id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = AppResources.Id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = AppResources.Id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = AppResources.Id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.Id.tv_subject_collection;
      TextView tvSubjectCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_subject_stamp;
      TextView tvSubjectStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectStamp == null) {
        break missingId;
      }

      id = AppResources.Id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned views. The cast requires the root to be a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityLocalImageTextBinding((LinearLayout) rootView, backImage, classicsFooter,
          icEmoji, ivAvatarImage, ivModify, ivReportSubject, llComment, refreshLayout, rlBottom,
          rlBottomComment, rvSubject, tvAttention, tvCommentNumber, tvNickname, tvSubjectCollection,
          tvSubjectStamp, viewStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose text ends with the resource name of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
