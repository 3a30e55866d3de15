/*
 * Binds the reply image item, a FrameLayout holding a cover image and a play icon. It uses the
 * same iv_cover and iv_play IDs as the comment image item but has no count text. inflate creates
 * the tree and passes it to bind, which checks the two children in order and throws with the
 * resource name of the first one missing.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemCommentReplyImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    public RvItemCommentReplyImageBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView ivCover, @NonNull ImageView ivPlay) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCommentReplyImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout parameters until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCommentReplyImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the item root. Attaching, if
        // requested, happens in the next step.
        View root = inflater.inflate(AppResources.Layout2.rv_item_comment_reply_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCommentReplyImageBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that the failure path names the exact missing child.
        int id;
        missingId: {
            id = AppResources.Id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = AppResources.Id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // Reached only when both children were found. The cast assumes a FrameLayout root.
            return new RvItemCommentReplyImageBinding((FrameLayout) rootView, ivCover, ivPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
