/*
 * Binds the final express tracking row. It has the same content and time texts and dash view as
 * the regular row, plus a bottom dash and a line view. inflate builds the ConstraintLayout tree
 * and hands it to bind. bind checks the five children in field order and throws with the resource
 * name of the first one it cannot find.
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

public final class RvItemExpressFinalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExpressTime;

    /**
     * Typed as plain View, so any view type under view_bottom_dash passes the lookup.
     */
    @NonNull
    public final View viewBottomDash;

    @NonNull
    public final View viewDash;

    /**
     * Also a plain View, so bind places no type requirement on the view_line element.
     */
    @NonNull
    public final View viewLine;

    public RvItemExpressFinalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvExpressTime,
            @NonNull View viewBottomDash, @NonNull View viewDash, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvExpressTime = tvExpressTime;
        this.viewBottomDash = viewBottomDash;
        this.viewDash = viewDash;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemExpressFinalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout parameters; whoever adds the root later must
        // supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemExpressFinalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters. Attach false makes inflate return the row root
        // that bind needs.
        View root = inflater.inflate(AppResources.Layout2.rv_item_express_final, parent, false);
        // attachToParent true is valid only with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemExpressFinalBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that on a break it holds the ID of the child that was not
        // found.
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

            id = AppResources.Id.view_bottom_dash;
            // Lookups stop at the first absence, so when several views are missing, the error
            // names the one earliest in this order.
            View viewBottomDash = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDash == null) {
                break missingId;
            }

            id = AppResources.Id.view_dash;
            View viewDash = ViewBindings.findChildViewById(rootView, id);
            if (viewDash == null) {
                break missingId;
            }

            id = AppResources.Id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Runs only when all five lookups returned non-null. The root must be a
            // ConstraintLayout for the cast to succeed.
            return new RvItemExpressFinalBinding((ConstraintLayout) rootView, tvContent,
                    tvExpressTime, viewBottomDash, viewDash, viewLine);
        }
        // The resource name is computed only on the failure path, from whichever ID id held when
        // the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
