/*
 * Binds the rv_video_item layout, rooted at a ConstraintLayout, to seventeen typed references to
 * its descendants, among them a ZoomableSeekBar, a TagFlowLayout and an AppCompatTextView besides
 * plain text, image and layout views. inflate creates the view tree and hands the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves the seventeen ids one
 * after another and builds the holder only if every one is found, so no field of an instance from
 * bind is null. The order of the lookups decides which id appears in the error when several are
 * absent.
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
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;
import com.media.hvfp.mall.widget.view.ZoomableSeekBar;

public final class RvVideoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id, a different view from rootView even though both share
     * the same type.
     */
    @NonNull
    public final ConstraintLayout flBottom;

    @NonNull
    public final FrameLayout fmRoot;

    /**
     * Declared and looked up as a TextView, so bind fails with ClassCastException if the layout
     * gives this id an ImageView; the same holds for ivVideoCollection, ivVideoComment and
     * ivVideoShare.
     */
    @NonNull
    public final TextView ivLikeVideo;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final TextView ivVideoCollection;

    @NonNull
    public final TextView ivVideoComment;

    @NonNull
    public final TextView ivVideoShare;

    @NonNull
    public final RelativeLayout llEpisodeInfo;

    @NonNull
    public final LinearLayout llUserInfo;

    /**
     * Typed as ZoomableSeekBar, so the view with this id in the layout must be that class or a
     * subclass of it.
     */
    @NonNull
    public final ZoomableSeekBar seekbar;

    @NonNull
    public final TextView tvAttentionUser;

    @NonNull
    public final TextView tvExpand;

    /**
     * Typed as AppCompatTextView rather than TextView, so a plain TextView under this id would
     * fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvSubjectTextContent;

    /**
     * Holds a TagFlowLayout; the lookup in bind requires that class for the tv_tag_label id.
     */
    @NonNull
    public final TagFlowLayout tvTagLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Takes every reference as given with no checks; only bind verifies that each one was found
     * under the same root.
     */
    public RvVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flBottom,
            @NonNull FrameLayout fmRoot, @NonNull TextView ivLikeVideo, @NonNull ImageView ivPlay,
            @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView ivVideoCollection,
            @NonNull TextView ivVideoComment, @NonNull TextView ivVideoShare, @NonNull RelativeLayout llEpisodeInfo,
            @NonNull LinearLayout llUserInfo, @NonNull ZoomableSeekBar seekbar, @NonNull TextView tvAttentionUser,
            @NonNull TextView tvExpand, @NonNull AppCompatTextView tvSubjectTextContent,
            @NonNull TagFlowLayout tvTagLabel, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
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
        this.llUserInfo = llUserInfo;
        this.seekbar = seekbar;
        this.tvAttentionUser = tvAttentionUser;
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

    @NonNull
    public static RvVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params and the view
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so layout params are generated from it, while attachToRoot stays false
        // so the inflater returns the ConstraintLayout root rather than parent.
        View root = inflater.inflate(AppResources.Layout2.rv_video_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here,
            // after the whole tree was already inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvVideoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.fl_bottom;
            // Each lookup walks the descendants of rootView, excluding rootView itself, and the
            // assignment casts the found view, so both a missing id and a wrong class stop bind at
            // that step.
            ConstraintLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = AppResources.Id.fm_root;
            FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
            if (fmRoot == null) {
                break missingId;
            }

            id = AppResources.Id.iv_like_video;
            TextView ivLikeVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivLikeVideo == null) {
                break missingId;
            }

            id = AppResources.Id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = AppResources.Id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = AppResources.Id.iv_video_collection;
            TextView ivVideoCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCollection == null) {
                break missingId;
            }

            id = AppResources.Id.iv_video_comment;
            TextView ivVideoComment = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoComment == null) {
                break missingId;
            }

            id = AppResources.Id.iv_video_share;
            TextView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoShare == null) {
                break missingId;
            }

            id = AppResources.Id.ll_episode_info;
            RelativeLayout llEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llEpisodeInfo == null) {
                break missingId;
            }

            id = AppResources.Id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            // The assignment throws ClassCastException if the layout's view for the seekbar id is
            // not a ZoomableSeekBar.
            id = AppResources.Id.seekbar;
            ZoomableSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = AppResources.Id.tv_attention_user;
            TextView tvAttentionUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionUser == null) {
                break missingId;
            }

            id = AppResources.Id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = AppResources.Id.tv_subject_text_content;
            AppCompatTextView tvSubjectTextContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectTextContent == null) {
                break missingId;
            }

            id = AppResources.Id.tv_tag_label;
            TagFlowLayout tvTagLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTagLabel == null) {
                break missingId;
            }

            id = AppResources.Id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = AppResources.Id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // All seventeen lookups passed; casting the root to ConstraintLayout throws
            // ClassCastException if bind was given a root of another type, such as a view from a
            // different layout.
            return new RvVideoItemBinding((ConstraintLayout) rootView, flBottom, fmRoot, ivLikeVideo, ivPlay,
                    ivUserAvatar, ivVideoCollection, ivVideoComment, ivVideoShare, llEpisodeInfo, llUserInfo, seekbar,
                    tvAttentionUser, tvExpand, tvSubjectTextContent, tvTagLabel, tvTime, tvUserName);
        }
        // Example: if the layout lacks both iv_play and tv_time, the walk stops at iv_play, the
        // fourth lookup, so only that name reaches the message and tv_time is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
