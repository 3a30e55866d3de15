/*
 * Holds typed references to the child item of the goods browse-history list: a RelativeLayout root
 * with a shaped image, a selection image and two text views. inflate creates the views from the
 * layout resource and always ends in bind. bind looks up the four children by ID in a fixed order
 * and either returns a fully populated holder or throws on the first one missing. Every field is
 * final and set once, so a holder never points at a partial view tree.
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

public final class RvItemGoodsBrowseHistoryChildBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView selectChild;

    @NonNull
    public final TextView currentPrice;

    @NonNull
    public final TextView title;

    public RvItemGoodsBrowseHistoryChildBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView image, @NonNull ImageView selectChild,
            @NonNull TextView currentPrice, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.selectChild = selectChild;
        this.currentPrice = currentPrice;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGoodsBrowseHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGoodsBrowseHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens separately below, so the
        // parent gets the view at most once.
        View root = inflater.inflate(R.layout.rv_item_goods_browse_history_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGoodsBrowseHistoryChildBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; on a break it is left at the missing view's ID, which the
        // error message then reports.
        int id;
        missingId: {
            // Lookups run in the order iv_image, iv_select_child, tv_current_price, tv_title; if
            // both iv_select_child and tv_title are absent, only iv_select_child is reported.
            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_select_child;
            ImageView selectChild = ViewBindings.findChildViewById(rootView, id);
            if (selectChild == null) {
                break missingId;
            }

            id = R.id.tv_current_price;
            TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
            if (currentPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires a RelativeLayout root.
            return new RvItemGoodsBrowseHistoryChildBinding((RelativeLayout) rootView, image,
                    selectChild, currentPrice, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
