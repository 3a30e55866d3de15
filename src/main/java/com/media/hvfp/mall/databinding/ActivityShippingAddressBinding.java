/*
 * Binds the shipping address layout. inflate builds the tree from its layout resource, bind looks
 * up three required children by id, and the constructor keeps them, with the RelativeLayout root,
 * as final fields. If a child is missing, bind throws with that child's resource name, so a
 * binding from bind always holds all three views.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class ActivityShippingAddressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAddAddress;

    @NonNull
    public final RecyclerView rvAddress;

    /**
     * Typed as MaterialButton, so the view with id tv_add_address must be a MaterialButton, or the
     * lookup in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton tvAddAddress;

    public ActivityShippingAddressBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAddAddress,
                                          @NonNull RecyclerView rvAddress, @NonNull MaterialButton tvAddAddress) {
        this.rootView = rootView;
        this.flAddAddress = flAddAddress;
        this.rvAddress = rvAddress;
        this.tvAddAddress = tvAddAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets layout params from it; attaching is done separately
        // below, so the returned root stays the layout's own view.
        View root = inflater.inflate(AppResources.Layout2.activity_shipping_address, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order decides which id is reported: if fl_add_address and rv_address are
            // both absent, the message names fl_add_address.
            id = AppResources.Id.fl_add_address;
            FrameLayout flAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (flAddAddress == null) {
                break missingId;
            }

            id = AppResources.Id.rv_address;
            RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvAddress == null) {
                break missingId;
            }

            id = AppResources.Id.tv_add_address;
            MaterialButton tvAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAddress == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException even
            // though all three children were found.
            return new ActivityShippingAddressBinding((RelativeLayout) rootView, flAddAddress, rvAddress,
                    tvAddAddress);
        }
        // The missing id is turned into its resource name so that the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
