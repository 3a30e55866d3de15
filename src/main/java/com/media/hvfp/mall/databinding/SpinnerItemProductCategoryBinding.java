/*
 * Wraps the spinner_item_product_category layout, which is a lone TextView serving as both root
 * and label, so bind only validates and casts the view it is given.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.mall.AppResources;

public final class SpinnerItemProductCategoryBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same instance as rootView; no separate child is looked up.
     */
    @NonNull
    public final TextView tvLabelText;

    public SpinnerItemProductCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvLabelText) {
        this.rootView = rootView;
        this.tvLabelText = tvLabelText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the inflated TextView, not parent; parent only lends layout params unless
        // attachToParent asks for the addView below, which needs parent to be non-null.
        View root = inflater.inflate(AppResources.Layout2.spinner_item_product_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemProductCategoryBinding bind(@NonNull View rootView) {
        // Explicit null check so a null view fails with the message rootView before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException results if the root is not a TextView; the same cast view is then
        // stored twice in the constructor call below.
        TextView tvLabelText = (TextView) rootView;

        return new SpinnerItemProductCategoryBinding((TextView) rootView, tvLabelText);
    }
}
