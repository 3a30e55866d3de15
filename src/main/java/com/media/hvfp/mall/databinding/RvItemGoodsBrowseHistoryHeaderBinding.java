/*
 * Holds typed references to the header row of the goods browse-history list, with its select-all
 * image and title text. inflate builds the layout and passes it to bind. bind resolves the two
 * children by ID, reports the first missing one, and otherwise returns a holder whose fields never
 * change.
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

import com.media.mall.R;

public final class RvItemGoodsBrowseHistoryHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView selectGroupAll;

    @NonNull
    public final TextView headerTitle;

    public RvItemGoodsBrowseHistoryHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView selectGroupAll, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.selectGroupAll = selectGroupAll;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGoodsBrowseHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGoodsBrowseHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here lets inflation size the root from its layout params without
        // attaching it; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.rv_item_goods_browse_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGoodsBrowseHistoryHeaderBinding bind(@NonNull View rootView) {
        // Updated before each lookup so it names the view that failed; e.g. a missing
        // tv_header_title leaves id at that value when control leaves the block.
        int id;
        missingId: {
            id = R.id.iv_select_group_all;
            ImageView selectGroupAll = ViewBindings.findChildViewById(rootView, id);
            if (selectGroupAll == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RvItemGoodsBrowseHistoryHeaderBinding((LinearLayout) rootView, selectGroupAll,
                    headerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
