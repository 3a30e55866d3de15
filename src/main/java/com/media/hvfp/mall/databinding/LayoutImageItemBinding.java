/*
 * Binds the layout_image_item layout, whose root is a RatioRelativeLayout, to two child views.
 * inflate builds the view tree and hands it to bind, which looks up iv_delete_image and then
 * iv_image and throws if either is absent, so a built instance always has both.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.RatioRelativeLayout;

/**
 * @description 图片条目 绑定<br>
 * */
public final class LayoutImageItemBinding implements ViewBinding {
    @NonNull
    public final RatioRelativeLayout root;
    /**
     * Bound to iv_delete_image, the first id bind checks.
     */
    @NonNull
    public final ImageView deleteImage;
    /**
     * 需要显示的图片
     * */
    @NonNull
    public final ShapeableImageView image;

    /**
     * Stores the three views unchecked; bind is the path that guarantees they are non-null.
     */
    public LayoutImageItemBinding(@NonNull RatioRelativeLayout rootView, @NonNull ImageView deleteImage,
            @NonNull ShapeableImageView image) {
        this.root = rootView;
        this.deleteImage = deleteImage;
        this.image = image;
    }

    @Override
    @NonNull
    public RatioRelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container until the
     * caller adds it to one.
     */
    @NonNull
    public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it. The
     * inflater is always told not to attach, so the inflated view returned is the item root.
     */
    @NonNull
    public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.layout_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RatioRelativeLayout. Otherwise the cast throws ClassCastException, but
     * only after both child lookups have succeeded.
     */
    @NonNull
    public static LayoutImageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.iv_delete_image;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = AppResources.Id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new LayoutImageItemBinding((RatioRelativeLayout) rootView, deleteImage, image);
        }
        // Converts the failing id to its resource name for the exception message. For example,
        // when iv_delete_image is found but iv_image is not, the message names iv_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
