/*
 * Binds the reply item layout, exposing its avatar image and its content, time and user name text
 * views as final fields. inflate builds the tree detached from the parent, optionally attaches it,
 * and then hands the root to bind. bind looks up four children in declared order and stops at the
 * first one that is absent. It turns that child's ID into a resource name for the exception
 * message, so a binding it returns has every field filled.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemCommentReplyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView ivUserImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    public RvItemCommentReplyBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserImage = ivUserImage;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it has no container layout parameters until a
        // later addView supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done separately so that
        // inflate returns the item root and not the parent.
        View root = inflater.inflate(AppResources.Layout2.rv_item_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCommentReplyBinding bind(@NonNull View rootView) {
        // Each break skips the constructor and falls through to the throw, so the constructor runs
        // only after all four lookups have succeeded.
        int id;
        missingId: {
            id = AppResources.Id.iv_user_image;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches.
            ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = AppResources.Id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            return new RvItemCommentReplyBinding((RelativeLayout) rootView, ivUserImage, tvContent,
                    tvTime, tvUserName);
        }
        // For example, if tv_time is absent, id still holds AppResources.Id.tv_time at the break.
        // The message then ends with that ID's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
