/*
 * Turns the rv_person_subject_item layout resource into a typed holder of its root RelativeLayout
 * and six descendant views. Callers either let inflate build the view tree, which then hands the
 * root to bind, or pass an already inflated root straight to bind. bind looks each child up by id
 * in a fixed order and constructs the holder only when all six are found, so every field of an
 * instance returned by bind is non-null. The fields are final and set once in the constructor, and
 * the holder keeps references to existing views without creating any of its own.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvPersonSubjectItemBinding implements ViewBinding {
    /**
     * Same object that bind received; getRoot returns it, so this is the view to add to a parent
     * when inflate was told not to attach.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final ImageView ivPlayer;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvStamp;

    @NonNull
    public final TextView tvTextContent;

    /**
     * Stores the given views without checking them; bind is the path that guarantees they were all
     * found under one root.
     */
    public RvPersonSubjectItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImage,
            @NonNull ShapeableImageView ivImage, @NonNull ImageView ivPlayer, @NonNull TextView tvLabel,
            @NonNull TextView tvStamp, @NonNull TextView tvTextContent) {
        this.rootView = rootView;
        this.flImage = flImage;
        this.ivImage = ivImage;
        this.ivPlayer = ivPlayer;
        this.tvLabel = tvLabel;
        this.tvStamp = tvStamp;
        this.tvTextContent = tvTextContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvPersonSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params and the view stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvPersonSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent while leaving it unattached; attaching is done separately below so
        // the returned view is always the layout root and never the parent.
        View root = inflater.inflate(AppResources.Layout2.rv_person_subject_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null, after the
            // tree has already been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvPersonSubjectItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.fl_image;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and the result is cast to the declared type on assignment, so a view with this id
            // but another class throws ClassCastException here.
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            id = AppResources.Id.iv_image;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = AppResources.Id.iv_player;
            ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer == null) {
                break missingId;
            }

            id = AppResources.Id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = AppResources.Id.tv_stamp;
            TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
            if (tvStamp == null) {
                break missingId;
            }

            id = AppResources.Id.tv_text_content;
            TextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTextContent == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the given root is not a RelativeLayout.
            return new RvPersonSubjectItemBinding((RelativeLayout) rootView, flImage, ivImage, ivPlayer, tvLabel,
                    tvStamp, tvTextContent);
        }
        // id still holds the failing id, so getResourceName gives its full package:type/entry name
        // for the message; for example, if iv_image and tv_stamp are both absent, only iv_image is
        // reported because the lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
