/*
 * Binds the header block of a comment reply screen: content frame, stamp text, avatar, score bar,
 * image list, purchase count, comment, time and user name. inflate builds the ConstraintLayout
 * tree and delegates to bind. bind resolves nine children one by one in field order, and the first
 * absent one aborts the bind with its resource name in a NullPointerException. The binding only
 * holds view references and sets no state on them.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.view.PercentRatingBar;

public final class RvItemCommentReplyTopInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Typed as TextView, so the element with ID iv_stamp must be a TextView or a subclass, or the
     * assignment in bind fails.
     */
    @NonNull
    public final TextView ivStamp;

    @NonNull
    public final ShapeableImageView ivUserImage;

    /**
     * An app-defined PercentRatingBar. bind only locates it and sets no rating.
     */
    @NonNull
    public final PercentRatingBar prbScore;

    /**
     * bind attaches no adapter or layout manager, and a RecyclerView shows no items until both are
     * set.
     */
    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvBuyGoodsNum;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    public RvItemCommentReplyTopInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContent, @NonNull TextView ivStamp,
            @NonNull ShapeableImageView ivUserImage, @NonNull PercentRatingBar prbScore,
            @NonNull RecyclerView rvImage, @NonNull TextView tvBuyGoodsNum,
            @NonNull TextView tvComment, @NonNull TextView tvTime,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivStamp = ivStamp;
        this.ivUserImage = ivUserImage;
        this.prbScore = prbScore;
        this.rvImage = rvImage;
        this.tvBuyGoodsNum = tvBuyGoodsNum;
        this.tvComment = tvComment;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCommentReplyTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters. The caller that adds
        // it must provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCommentReplyTopInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the ConstraintLayout root bind expects
        // rather than the parent.
        View root = inflater.inflate(AppResources.Layout2.rv_item_comment_reply_top_info, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCommentReplyTopInfoBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when a break leaves the block, it identifies the
        // missing child for the message.
        int id;
        missingId: {
            id = AppResources.Id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = AppResources.Id.iv_stamp;
            // The generic lookup infers TextView from the variable, so a different view type under
            // this ID fails at this assignment.
            TextView ivStamp = ViewBindings.findChildViewById(rootView, id);
            if (ivStamp == null) {
                break missingId;
            }

            id = AppResources.Id.iv_user_image;
            ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = AppResources.Id.prb_score;
            // Lookups run in field order, so when several views are absent the error reports only
            // the earliest of them, here after fl_content, iv_stamp and iv_user_image have passed.
            PercentRatingBar prbScore = ViewBindings.findChildViewById(rootView, id);
            if (prbScore == null) {
                break missingId;
            }

            id = AppResources.Id.rv_image;
            // Example: if rv_image is absent, the break happens here with id equal to
            // AppResources.Id.rv_image, and the later lookups never run.
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = AppResources.Id.tv_buy_goods_num;
            TextView tvBuyGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyGoodsNum == null) {
                break missingId;
            }

            id = AppResources.Id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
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

            // Reached only after all nine lookups returned non-null. The cast assumes a
            // ConstraintLayout root.
            return new RvItemCommentReplyTopInfoBinding((ConstraintLayout) rootView, flContent,
                    ivStamp, ivUserImage, prbScore, rvImage, tvBuyGoodsNum, tvComment, tvTime,
                    tvUserName);
        }
        // getResourceName expands the numeric ID into its package:type/entry form, so the message
        // points at the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
