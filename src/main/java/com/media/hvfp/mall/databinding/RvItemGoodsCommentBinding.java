/*
 * Holds typed references to a goods comment list item: a ConstraintLayout root with two shaped
 * images, a PercentRatingBar, and three text views. inflate creates the view tree from the layout
 * and passes it to bind. bind resolves the six children by ID in a fixed order and stops at the
 * first one missing, turning its ID into a resource name for the exception. A returned holder
 * always has every field set, and none can be reassigned.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;
import com.media.hvfp.mall.widget.view.PercentRatingBar;

public final class RvItemGoodsCommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imageCover;

    @NonNull
    public final ShapeableImageView userImage;

    @NonNull
    public final PercentRatingBar score;

    @NonNull
    public final TextView commentContent;

    @NonNull
    public final TextView imageNum;

    @NonNull
    public final TextView userName;

    public RvItemGoodsCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView imageCover, @NonNull ShapeableImageView userImage,
            @NonNull PercentRatingBar score, @NonNull TextView commentContent,
            @NonNull TextView imageNum, @NonNull TextView userName) {
        this.rootView = rootView;
        this.imageCover = imageCover;
        this.userImage = userImage;
        this.score = score;
        this.commentContent = commentContent;
        this.imageNum = imageNum;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params still apply; when
        // attachToParent is true the view is added below, exactly once.
        View root = inflater.inflate(R.layout.rv_item_goods_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGoodsCommentBinding bind(@NonNull View rootView) {
        // Left pointing at the failed view's ID when the block is exited early; if prb_score is
        // missing, for instance, the message names prb_score and not iv_user_image.
        int id;
        missingId: {
            id = R.id.iv_image_cover;
            ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // findChildViewById is generic and the result type comes from this assignment, so a
            // view with this ID but a different class fails with ClassCastException here, not with
            // the missing-view message.
            id = R.id.prb_score;
            PercentRatingBar score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.tv_image_num;
            TextView imageNum = ViewBindings.findChildViewById(rootView, id);
            if (imageNum == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // All six children were found; the root must be a ConstraintLayout for this cast to
            // succeed.
            return new RvItemGoodsCommentBinding((ConstraintLayout) rootView, imageCover, userImage,
                    score, commentContent, imageNum, userName);
        }
        // Shared failure path for every lookup above; only one ID, the first missing, is ever
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
