/*
 * Binds a layout whose root is a FrameLayout holding one required RecyclerView with id rv_msg.
 * inflate creates the tree from the layout resource and hands it to bind. bind either returns the
 * binding or throws an exception naming the missing id.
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

public final class ActivityStampCollectionMsgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvMsg;

    public ActivityStampCollectionMsgBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMsg) {
        this.rootView = rootView;
        this.rvMsg = rvMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStampCollectionMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStampCollectionMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never attaches here, so the root itself is
        // returned and can be added below on request.
        View root = inflater.inflate(AppResources.Layout2.activity_stamp_collection_msg, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStampCollectionMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // There is only one lookup, so the error path is reached only when no descendant has
            // the id rv_msg, and the message always names that id.
            id = AppResources.Id.rv_msg;
            RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
            if (rvMsg == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityStampCollectionMsgBinding((FrameLayout) rootView, rvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
