/*
 * Binds the empty-reply placeholder layout, which holds a tip image and a tip text view under a
 * LinearLayout root. The inflate overloads produce the root and delegate to bind. bind finds the
 * two children in order and throws on the first one it cannot find.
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

public final class RvItemCommentReplyEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivImageTip;

    @NonNull
    public final TextView tvTip;

    public RvItemCommentReplyEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImageTip, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivImageTip = ivImageTip;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCommentReplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root has no parent here, so any layout parameters come from the container that adds
        // it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCommentReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the LinearLayout root itself, which bind
        // casts.
        View root = inflater.inflate(AppResources.Layout2.rv_item_comment_reply_empty, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCommentReplyEmptyBinding bind(@NonNull View rootView) {
        // The ID of the latest lookup is kept outside the labeled block so that the throw below
        // can report it.
        int id;
        missingId: {
            id = AppResources.Id.iv_image_tip;
            ImageView ivImageTip = ViewBindings.findChildViewById(rootView, id);
            if (ivImageTip == null) {
                break missingId;
            }

            id = AppResources.Id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must actually be a LinearLayout, or this cast throws ClassCastException.
            return new RvItemCommentReplyEmptyBinding((LinearLayout) rootView, ivImageTip, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
