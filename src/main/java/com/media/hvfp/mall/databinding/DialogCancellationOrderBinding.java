/*
 * Gives typed access to the four TextViews of the order-cancellation dialog layout under a
 * ConstraintLayout root. inflate builds AppResources.Layout2.dialog_cancellation_order and passes
 * the root to bind. bind resolves tv_cancel, tv_confirm, tv_content and tv_title in that order and
 * throws, naming the first one absent, if any lookup returns null.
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

public final class DialogCancellationOrderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * All four view parameters are TextViews, so arguments are matched only by position. bind
     * passes them in the same cancel, confirm, content, title order as this signature.
     */
    public DialogCancellationOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancellationOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancellationOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if the previous one succeeded. When one returns null, the ifs fall
        // through with id still set to that view's id, so a layout lacking tv_content reports
        // tv_content even if tv_title is also absent.
        id = AppResources.Id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel != null) {
            id = AppResources.Id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm != null) {
                id = AppResources.Id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = AppResources.Id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {

                        // The cast assumes a ConstraintLayout root; any other root type throws
                        // ClassCastException instead of building the binding.
                        return new DialogCancellationOrderBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCancellationOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflated with attachToRoot false, so the returned root is the layout itself. When
        // attachToParent is true it is added to parent afterwards, and parent must then not be
        // null.
        root = inflater.inflate(AppResources.Layout2.dialog_cancellation_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
