/*
 * Holds direct references to the views of the rv_episode_item layout, so an item can be filled
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id in a fixed order and passes them all to the constructor. A
 * single absent id stops it with a NullPointerException that names that id. The root must be a
 * ConstraintLayout, because bind casts it. Once built, the instance only keeps the references, and
 * getRoot returns the same root view that bind received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;
import com.media.hvfp.mall.widget.view.ZoomableSeekBar;

public final class RvEpisodeItemBinding implements ViewBinding {
  /**
   * Root of the inflated item and the value getRoot returns; it is the view passed to bind, not
   * the result of a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final FrameLayout fmRoot;

  /**
   * Declared as TextView even though its name starts with iv. bind's lookup is typed to match, so
   * the layout must supply a TextView or subclass under iv_like_video, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final TextView ivLikeVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Also a TextView like ivLikeVideo, as are ivVideoComment and ivVideoShare, with the same type
   * requirement in bind.
   */
  @NonNull
  public final TextView ivVideoCollection;

  @NonNull
  public final TextView ivVideoComment;

  @NonNull
  public final TextView ivVideoShare;

  @NonNull
  public final RelativeLayout llEpisodeInfo;

  @NonNull
  public final LinearLayout llSideFun;

  @NonNull
  public final LinearLayout llTvEpisodeBottom;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Filled from the id seekbar, all lower case, so the field name alone does not give the id to
   * look for in the layout.
   */
  @NonNull
  public final ZoomableSeekBar seekBar;

  @NonNull
  public final TextView tvAttentionUser;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final AppCompatTextView tvSubjectTextContent;

  @NonNull
  public final TagFlowLayout tvTagLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the references it is given. bind supplies them after checking that each one was
   * found, so calling this directly skips that check.
   */
  public RvEpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flBottom,
      @NonNull FrameLayout fmRoot, @NonNull TextView ivLikeVideo, @NonNull ImageView ivPlay,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView ivVideoCollection,
      @NonNull TextView ivVideoComment, @NonNull TextView ivVideoShare,
      @NonNull RelativeLayout llEpisodeInfo, @NonNull LinearLayout llSideFun,
      @NonNull LinearLayout llTvEpisodeBottom, @NonNull LinearLayout llUserInfo,
      @NonNull ZoomableSeekBar seekBar, @NonNull TextView tvAttentionUser,
      @NonNull TextView tvEpisodes, @NonNull TextView tvExpand,
      @NonNull AppCompatTextView tvSubjectTextContent, @NonNull TagFlowLayout tvTagLabel,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.fmRoot = fmRoot;
    this.ivLikeVideo = ivLikeVideo;
    this.ivPlay = ivPlay;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVideoCollection = ivVideoCollection;
    this.ivVideoComment = ivVideoComment;
    this.ivVideoShare = ivVideoShare;
    this.llEpisodeInfo = llEpisodeInfo;
    this.llSideFun = llSideFun;
    this.llTvEpisodeBottom = llTvEpisodeBottom;
    this.llUserInfo = llUserInfo;
    this.seekBar = seekBar;
    this.tvAttentionUser = tvAttentionUser;
    this.tvEpisodes = tvEpisodes;
    this.tvExpand = tvExpand;
    this.tvSubjectTextContent = tvSubjectTextContent;
    this.tvTagLabel = tvTagLabel;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached; the caller
   * places it later.
   */
  @NonNull
  public static RvEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the item root itself. A
    // non-null parent still lets the inflater build layout params for the root from the parent's
    // type, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.rv_episode_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEpisodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each break jumps past the constructor call to the exception code with id still holding the
    // id just tried. The report therefore names the first missing view in the order checked here:
    // if both tv_expand and tv_time are absent, only tv_expand is reported.
    missingId: {
      id = R.id.fl_bottom;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. Its generic result is cast to the declared type of the variable.
      ConstraintLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fm_root;
      FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmRoot == null) {
        break missingId;
      }

      id = R.id.iv_like_video;
      TextView ivLikeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_collection;
      TextView ivVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCollection == null) {
        break missingId;
      }

      id = R.id.iv_video_comment;
      TextView ivVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoComment == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      TextView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_episode_info;
      RelativeLayout llEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.ll_side_fun;
      LinearLayout llSideFun = ViewBindings.findChildViewById(rootView, id);
      if (llSideFun == null) {
        break missingId;
      }

      id = R.id.ll_tv_episode_bottom;
      LinearLayout llTvEpisodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llTvEpisodeBottom == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.seekbar;
      ZoomableSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_attention_user;
      TextView tvAttentionUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionUser == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_subject_text_content;
      AppCompatTextView tvSubjectTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTextContent == null) {
        break missingId;
      }

      id = R.id.tv_tag_label;
      TagFlowLayout tvTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast needs the item root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view report.
      return new RvEpisodeItemBinding((ConstraintLayout) rootView, flBottom, fmRoot, ivLikeVideo,
          ivPlay, ivUserAvatar, ivVideoCollection, ivVideoComment, ivVideoShare, llEpisodeInfo,
          llSideFun, llTvEpisodeBottom, llUserInfo, seekBar, tvAttentionUser, tvEpisodes, tvExpand,
          tvSubjectTextContent, tvTagLabel, tvTime, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
