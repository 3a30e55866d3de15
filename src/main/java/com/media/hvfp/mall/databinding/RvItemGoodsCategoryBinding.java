/*
 * Holds typed references to a goods category list item: a RelativeLayout root with a shaped image,
 * a like icon, and price, introduction and title text views. inflate turns the layout resource
 * into views and delegates to bind. bind checks the five children one by one in a fixed order, so
 * any object it returns has every field non-null. When a child is missing, bind throws a
 * NullPointerException naming that child's resource, and no holder is built.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.R;

public final class RvItemGoodsCategoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView like;

    @NonNull
    public final TextView currentPrice;

    @NonNull
    public final TextView introduction;

    @NonNull
    public final TextView title;

    /**
     * Stores the given references as they are with no checks; only the annotations express that
     * none may be null, so direct callers must keep that contract themselves.
     */
    public RvItemGoodsCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView image, @NonNull ImageView like,
            @NonNull TextView currentPrice, @NonNull TextView introduction,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.like = like;
        this.currentPrice = currentPrice;
        this.introduction = introduction;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the view when requested,
        // so inflate(inflater) yields a view with no parent.
        View root = inflater.inflate(R.layout.rv_item_goods_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGoodsCategoryBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the code after the block can name the view that
        // was not found.
        int id;
        // Every failed lookup breaks out of this block and skips the return, leaving one shared
        // error path instead of a throw per view.
        missingId: {
            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.tv_current_price;
            TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
            if (currentPrice == null) {
                break missingId;
            }

            id = R.id.tv_introduction;
            TextView introduction = ViewBindings.findChildViewById(rootView, id);
            if (introduction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups found their views; the root must be a
            // RelativeLayout for this cast.
            return new RvItemGoodsCategoryBinding((RelativeLayout) rootView, image, like,
                    currentPrice, introduction, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its resource name, e.g. a missing
        // tv_introduction is reported by that name rather than as a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
