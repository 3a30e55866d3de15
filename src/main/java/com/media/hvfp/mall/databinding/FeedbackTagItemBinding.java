/*
 * Binds feedback_tag_item, whose root is itself a TextView, so bind does no child lookups. It
 * checks the root for null, casts it, and stores the same object as both rootView and text.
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

public final class FeedbackTagItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public FeedbackTagItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.feedback_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackTagItemBinding bind(@NonNull View rootView) {
        // No lookup runs here that could fail first, so a null root is caught here and gives a
        // NullPointerException whose message is rootView rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws ClassCastException here. text and rootView end up
        // as the same TextView, so changes made through either field affect that one view.
        TextView view = (TextView) rootView;

        return new FeedbackTagItemBinding((TextView) rootView, view);
    }
}
