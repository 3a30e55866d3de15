/*
 * Wraps the rv_qualifications_item layout, whose root is a FrameLayout holding one required
 * ShapeableImageView. inflate builds the tree and delegates to bind, which looks up that single
 * child by id and either returns a holder with both references or throws a NullPointerException
 * naming the missing id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvQualificationsItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView sivAddImage;

    public RvQualificationsItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView sivAddImage) {
        this.rootView = rootView;
        this.sivAddImage = sivAddImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvQualificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvQualificationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens afterwards so that the
        // returned root is the inflated FrameLayout and not the parent.
        View root = inflater.inflate(AppResources.Layout2.rv_qualifications_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvQualificationsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.Id.siv_add_image;
            // Only descendants are searched, so the image must sit below the root; a view with
            // this id of another class fails with ClassCastException on assignment.
            ShapeableImageView sivAddImage = ViewBindings.findChildViewById(rootView, id);
            if (sivAddImage == null) {
                break missingId;
            }

            return new RvQualificationsItemBinding((FrameLayout) rootView, sivAddImage);
        }
        // The id reported is always siv_add_image, since it is the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
