/*
 * Wraps the search_result_empty layout, a ConstraintLayout root with three required children: an
 * ImageView, a TextView and a MaterialButton. inflate builds the tree and passes its root to bind,
 * which finds the children by id in that order and builds the holder only when all three exist.
 * Otherwise bind throws a NullPointerException naming the first id not found.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class SearchResultEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDefaultEmptyImage;

    @NonNull
    public final TextView tvContentText;

    /**
     * Holds a MaterialButton; bind requires a view of that class under tv_default_button.
     */
    @NonNull
    public final MaterialButton tvDefaultButton;

    /**
     * Stores the root and three children as given; use bind to get an instance whose views are
     * known to come from one tree.
     */
    public SearchResultEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDefaultEmptyImage,
            @NonNull TextView tvContentText, @NonNull MaterialButton tvDefaultButton) {
        this.rootView = rootView;
        this.ivDefaultEmptyImage = ivDefaultEmptyImage;
        this.tvContentText = tvContentText;
        this.tvDefaultButton = tvDefaultButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root's layout_ attributes are not turned into
        // layout params, so a caller that later adds it without params gets the container's
        // defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ConstraintLayout root; attaching, if
        // asked, follows as a separate addView.
        View root = inflater.inflate(AppResources.Layout2.search_result_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.iv_default_empty_image;
            // Lookups skip rootView itself and cover only its descendants; a view with this id
            // that is not an ImageView throws ClassCastException on assignment.
            ImageView ivDefaultEmptyImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultEmptyImage == null) {
                break missingId;
            }

            id = AppResources.Id.tv_content_text;
            TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
            if (tvContentText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_default_button;
            MaterialButton tvDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultButton == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException if bind is handed a root that is not
            // a ConstraintLayout.
            return new SearchResultEmptyBinding((ConstraintLayout) rootView, ivDefaultEmptyImage, tvContentText,
                    tvDefaultButton);
        }
        // For example, a layout with the image and text but no button reaches this line with id
        // equal to tv_default_button, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
