/*
 * Binds one express tracking row: a content text, a time text and a dash view under a
 * ConstraintLayout. The inflate overloads create the row and pass it to bind. bind resolves the
 * three children in order and throws, naming the first one that is missing.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemExpressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExpressTime;

    /**
     * Typed as plain View, so any view type under view_dash satisfies the lookup.
     */
    @NonNull
    public final View viewDash;

    public RvItemExpressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvExpressTime, @NonNull View viewDash) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvExpressTime = tvExpressTime;
        this.viewDash = viewDash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is created with no parent, so it gets layout parameters only when a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemExpressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the row itself as the returned view, which bind then
        // casts.
        View root = inflater.inflate(AppResources.Layout2.rv_item_express, parent, false);
        // Requesting attachment requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemExpressBinding bind(@NonNull View rootView) {
        // Remembers the ID being looked up, so that a break out of the block still knows which
        // view was absent.
        int id;
        missingId: {
            id = AppResources.Id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = AppResources.Id.tv_express_time;
            TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressTime == null) {
                break missingId;
            }

            id = AppResources.Id.view_dash;
            View viewDash = ViewBindings.findChildViewById(rootView, id);
            if (viewDash == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or it throws ClassCastException.
            return new RvItemExpressBinding((ConstraintLayout) rootView, tvContent, tvExpressTime,
                    viewDash);
        }
        // For example, a missing view_dash leaves id at AppResources.Id.view_dash, so the message
        // ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
