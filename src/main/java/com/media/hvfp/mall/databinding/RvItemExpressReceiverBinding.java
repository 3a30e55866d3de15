/*
 * Holds typed references to the root LinearLayout and the two text views of the receiver list-item
 * layout, so callers skip repeated view lookups. Both inflate overloads build the view tree and
 * hand it to bind, which finds each child by ID and builds the immutable holder. Calling bind
 * alone wraps a view that was inflated elsewhere.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class RvItemExpressReceiverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressDetails;

    @NonNull
    public final TextView userInfo;

    public RvItemExpressReceiverBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addressDetails, @NonNull TextView userInfo) {
        this.rootView = rootView;
        this.addressDetails = addressDetails;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemExpressReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemExpressReceiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params; the view
        // is then added by hand only when asked, so one path serves both cases.
        View root = inflater.inflate(R.layout.rv_item_express_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemExpressReceiverBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // of the first view not found; e.g. if tv_address_details exists but tv_user_info does
        // not, the exception names tv_user_info.
        int id;
        missingId: {
            id = R.id.tv_address_details;
            TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
            if (addressDetails == null) {
                break missingId;
            }

            id = R.id.tv_user_info;
            TextView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new RvItemExpressReceiverBinding((LinearLayout) rootView, addressDetails,
                    userInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
