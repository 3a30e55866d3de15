/*
 * Binds fragmeng_travel_orders: a FrameLayout root with a SmartRefreshLayout and a RecyclerView
 * found beneath it. The inflate overloads build the tree and call bind, which resolves
 * refreshLayout and then rv_order. bind constructs the binding only if both are found, and on the
 * first miss it throws with the resource name of that id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmengTravelOrdersBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found by searching below the root's children at any depth, so rv_order may sit inside the
     * refresh layout or beside it.
     */
    @NonNull
    public final RecyclerView orderList;

    /**
     * The two child parameters have distinct types, so an argument swap fails to compile instead
     * of miswiring fields.
     */
    public FragmengTravelOrdersBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView orderList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.orderList = orderList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmengTravelOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmengTravelOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only builds the root's LayoutParams; attachToParent true requires
        // it to be non-null, or addView throws.
        View root = inflater.inflate(AppResources.Layout2.fragmeng_travel_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmengTravelOrdersBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed one breaks out with the missing view's id.
        int id;
            missingId:
        {
            // refreshLayout is checked first, so when both ids are absent the message names
            // refreshLayout.
            id = AppResources.Id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rv_order;
            RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
            if (orderList == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after both lookups
            // succeeded.
            return new FragmengTravelOrdersBinding((FrameLayout) rootView, refreshLayout, orderList);
        }
        // Reached only through a break. getResourceName gives the failing id's package:type/name
        // form for the message, or throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
