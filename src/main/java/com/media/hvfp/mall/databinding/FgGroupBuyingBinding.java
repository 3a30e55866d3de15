/*
 * Binds fg_group_buying: a RelativeLayout root with a LinearLayout and a CustomRecyclerView found
 * below it by id. Both inflate overloads funnel into bind, which looks up ll_aLL and then
 * recyclerView. bind stops at the first miss and throws with that id's resource name, and builds
 * the binding only when both views exist.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.view.CustomRecyclerView;

public final class FgGroupBuyingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomRecyclerView recyclerView;

    /**
     * The two child parameters have different types, so a swapped call would not compile.
     */
    public FgGroupBuyingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull CustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgGroupBuyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgGroupBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching with a null parent makes addView
        // throw NullPointerException, and when attachToParent is true the root is already added
        // before bind can fail.
        View root = inflater.inflate(AppResources.Layout2.fg_group_buying, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgGroupBuyingBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed one breaks out with the missing view's id.
        int id;
            missingId:
        {
            // ll_aLL is checked first, so when both ids are missing the message names ll_aLL.
            id = AppResources.Id.ll_aLL;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The view under this id must be a CustomRecyclerView or a subclass, since the generic
            // lookup casts on assignment, or bind throws ClassCastException.
            id = AppResources.Id.recyclerView;
            CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // lookups succeeded.
            return new FgGroupBuyingBinding((RelativeLayout) rootView, contentLayout, recyclerView);
        }
        // getResourceName gives the package:type/name form of the missing id, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
