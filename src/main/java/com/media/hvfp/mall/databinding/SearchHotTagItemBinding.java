/*
 * Wraps the search_hot_tag_item layout, made of one TextView that is its own root, so bind does no
 * id lookups and only checks and casts the view it is given.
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

public final class SearchHotTagItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Points at the very same TextView as rootView, so setting text through either field changes
     * the same view.
     */
    @NonNull
    public final TextView tvTagText;

    public SearchHotTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvTagText) {
        this.rootView = rootView;
        this.tvTagText = tvTagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHotTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHotTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout params but returns the TextView itself; addView then
        // runs only when attachToParent is true, and throws NullPointerException if parent is null
        // at that point.
        View root = inflater.inflate(AppResources.Layout2.search_hot_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHotTagItemBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any root that is not a TextView.
        TextView tvTagText = (TextView) rootView;

        return new SearchHotTagItemBinding((TextView) rootView, tvTagText);
    }
}
