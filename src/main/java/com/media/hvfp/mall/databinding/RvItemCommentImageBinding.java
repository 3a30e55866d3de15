/*
 * Wraps the comment image item layout so callers reach its cover image, play icon and count text
 * through typed fields instead of repeated lookups. Both inflate overloads create the view tree
 * and pass it to bind. bind resolves each child by ID in a fixed order and either builds the
 * binding or throws, naming the first child it could not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemCommentImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvImageNum;

    public RvItemCommentImageBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView ivCover, @NonNull ImageView ivPlay,
            @NonNull TextView tvImageNum) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvImageNum = tvImageNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, so whatever adds
        // it later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCommentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false because inflating with attach true returns the parent rather
        // than the item root, and bind needs the item root.
        View root = inflater.inflate(AppResources.Layout2.rv_item_comment_image, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null parent, because this call is made
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCommentImageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was missing.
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

            id = AppResources.Id.tv_image_num;
            TextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImageNum == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type fails
            // here with ClassCastException.
            return new RvItemCommentImageBinding((FrameLayout) rootView, ivCover, ivPlay,
                    tvImageNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
